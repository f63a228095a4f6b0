/*
 * An immutable holder for one group notice, whose four values are set once by the constructor and
 * only read afterwards.
 */
package bean;

/** A group's notice: group, author, text, when published. */
public class NoticeBean {
    private final String groupId;
    private final String userId;
    private final String content;
    /**
     * The publication time is kept as text, in whatever form the caller passed it.
     */
    private final String publishedTime;

    public NoticeBean(String groupId, String userId, String content, String publishedTime) {
        this.groupId = groupId;
        this.userId = userId;
        this.content = content;
        this.publishedTime = publishedTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public String getPublishedTime() {
        return publishedTime;
    }
}
