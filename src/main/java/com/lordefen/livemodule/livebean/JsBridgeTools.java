/*
 * Holds the four share values in private fields with plain getters and setters; none has a
 * default, so each reads as null until set, and there is no toString.
 */
package com.lordefen.livemodule.livebean;

/** Share data of a live room, as the web page hands it over. */
public class JsBridgeTools {
    private String title;
    /**
     * Stored as given; nothing here checks that it is a valid link.
     */
    private String url;
    private String image;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
