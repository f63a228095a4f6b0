/* Stand-in for a decoded SVGA animation: the stand-in parser does not decode frames, it only knows
   how long the clip lasts. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final int frames;
    final int fps;

    SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }
}
