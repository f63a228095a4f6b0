package bean;

/** A chat user as the older IM screens list it: IM account, display name, nickname, avatar. */
public class ChatUser {
    private String huanxin_user;
    private String nickName;
    private String name;
    private String avatar;

    public String getHuanxin_user() {
        return huanxin_user;
    }

    public void setHuanxin_user(String huanxin_user) {
        this.huanxin_user = huanxin_user;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
