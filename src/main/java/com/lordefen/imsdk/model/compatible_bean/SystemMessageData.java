/*
 * Holds a platform string, a list of SystemMessages and an update time kept as a raw string. It
 * serves as the payload of SystemMessageResult, and no parsing or checking happens here.
 */
package com.lordefen.imsdk.model.compatible_bean;

import java.util.List;

public class SystemMessageData {

    public String platform;

    /**
     * Null until set; callers iterating it must check for null first.
     */
    public List<SystemMessages> systemMessages;

    public String updateTime;

    public String getPlatform() {
        return platform;
    }

    public List<SystemMessages> getSystemMessages() {
        return systemMessages;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSystemMessages(List<SystemMessages> systemMessages) {
        this.systemMessages = systemMessages;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
