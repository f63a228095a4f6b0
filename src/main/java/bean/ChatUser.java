/*
 * A plain data holder for a chat user, with one getter and one setter per field and no logic. A
 * second group of fields, filled by a store search, sits beside the first, and every field stays
 * null until it is set.
 */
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

    // Set by the EaseUI store's search (DBManager.searchUser).
    private String id, remark, is_fav;

    /**
     * These accessors only store and return values; nothing here defaults them or checks them.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getIs_fav() { return is_fav; }
    public void setIs_fav(String is_fav) { this.is_fav = is_fav; }
}
