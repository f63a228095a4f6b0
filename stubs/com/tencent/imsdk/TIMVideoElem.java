/* Stand-in for the Tencent IM SDK (v4 TIM API, com.tencent.imsdk): the real one loads a native library and talks to its cloud. Works with IMCloud, an in-memory IM service shared by every client in this process. */
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
    private TIMVideo video = new TIMVideo();
    private TIMSnapshot snapshot = new TIMSnapshot();
    private String videoPath;
    private String snapshotPath;

    public TIMVideoElem() { type = TIMElemType.Video; }

    public void setVideo(TIMVideo video) { this.video = video; }

    public void setSnapshot(TIMSnapshot snapshot) { this.snapshot = snapshot; }

    public TIMVideo getVideoInfo() { return video; }

    public TIMSnapshot getSnapshotInfo() { return snapshot; }

    public String getVideoPath() { return videoPath; }

    public void setVideoPath(String videoPath) { this.videoPath = videoPath; }

    public String getSnapshotPath() { return snapshotPath; }

    public void setSnapshotPath(String snapshotPath) { this.snapshotPath = snapshotPath; }
}
