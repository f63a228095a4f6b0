/*
 * Holds one live-room viewer: account, display name and avatar, bound through plain getters and
 * setters.
 */
package imbean;

/** One viewer of a live room. */
public class AudienceInfo {
    private String account;
    private String name;
    private String avatar;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
