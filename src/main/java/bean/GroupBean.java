/*
 * A plain data holder for a group with two sets of fields: one the screens list, and one mirroring
 * a store's columns. Every value is a string, and nothing here parses or checks it.
 */
package bean;

/** A group as the older IM screens list it: IM group id (hxid), name, avatar. */
public class GroupBean {
    /**
     * Kept apart from the id field further down; the two are set separately and nothing links
     * them.
     */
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

    // The EaseUI store's fields (DBManager, modelimpl.GroupDaoImpl).
    private String id, description, allow_be_friend, allow_invite, is_public, members_count, members_total_limit, role, has_been_exited;

    /**
     * Counts and flags such as members_count and is_public are strings, so callers parse them
     * themselves, and an unset value stays null.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getAllow_be_friend() { return allow_be_friend; }
    public void setAllow_be_friend(String allow_be_friend) { this.allow_be_friend = allow_be_friend; }
    public String getAllow_invite() { return allow_invite; }
    public void setAllow_invite(String allow_invite) { this.allow_invite = allow_invite; }
    public String getIs_public() { return is_public; }
    public void setIs_public(String is_public) { this.is_public = is_public; }
    /**
     * Both values are stored exactly as given, and nothing here checks that the count stays within
     * the limit.
     */
    public String getMembers_count() { return members_count; }
    public void setMembers_count(String members_count) { this.members_count = members_count; }
    public String getMembers_total_limit() { return members_total_limit; }
    public void setMembers_total_limit(String members_total_limit) { this.members_total_limit = members_total_limit; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public void setHas_been_exited(String has_been_exited) { this.has_been_exited = has_been_exited; }
}
