package bean;

/** A user met outside the friend list (e.g. in a group): name, nickname, avatar, group nickname. */
public class OtherUserInfo {
    private final String userName;
    private final String userNick;
    private final String avatar;
    private final String groupNick;

    public OtherUserInfo(String userName, String userNick, String avatar, String groupNick) {
        this.userName = userName;
        this.userNick = userNick;
        this.avatar = avatar;
        this.groupNick = groupNick;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroupNick() {
        return groupNick;
    }
}
