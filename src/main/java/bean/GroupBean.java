package bean;

/** A group as the older IM screens list it: IM group id (hxid), name, avatar. */
public class GroupBean {
    private String hxid;
    private String name;
    private String avatar;

    public String getHxid() {
        return hxid;
    }

    public void setHxid(String hxid) {
        this.hxid = hxid;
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
