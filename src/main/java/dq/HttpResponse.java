/*
 * Holds fastjson-bound reply beans: a code plus a result whose fields are filled only where the
 * reply carries them. A labels fetch sets labels, a friends fetch sets friends, and a group fetch
 * sets groups or group; the fields the reply lacks stay null. The nested types are plain beans
 * bound through their getters and setters. Snake-case names such as is_fav must keep their getter
 * and setter names so the JSON keys still bind.
 */
package dq;

import java.util.List;

/** Server reply types of the older IM screens: contact labels; the EaseUI store's friends and groups; red-packet receivers. */
public class HttpResponse {
    /**
     * Kept as the server's string, so callers compare text such as "1" rather than numbers.
     */
    private String code;
    private HttpResultData result;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public HttpResultData getResult() { return result; }
    public void setResult(HttpResultData result) { this.result = result; }

    /**
     * One shape for several endpoints, so callers read only the field their request fills and
     * expect null in the others.
     */
    public static class HttpResultData {
        private List<ContactLabel> labels;
        // The EaseUI store's friend and group fetches (DBManager).
        private List<FriendInfo> friends;
        private List<bean.GroupBean> groups;
        private bean.GroupBean group;

        public List<FriendInfo> getFriends() { return friends; }
        public void setFriends(List<FriendInfo> friends) { this.friends = friends; }
        public List<bean.GroupBean> getGroups() { return groups; }
        public void setGroups(List<bean.GroupBean> groups) { this.groups = groups; }
        public bean.GroupBean getGroup() { return group; }
        public void setGroup(bean.GroupBean group) { this.group = group; }

        /** One friend of the friend fetch. */
        public static class FriendInfo {
            /**
             * Bound by the setter names, so the JSON key is_fav arrives through setIs_fav;
             * renaming the accessor would leave the field null.
             */
            private String userName, nickName, avatar, remark, userId, is_fav;

            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getNickName() { return nickName; }
            public void setNickName(String nickName) { this.nickName = nickName; }
            public String getAvatar() { return avatar; }
            public void setAvatar(String avatar) { this.avatar = avatar; }
            public String getRemark() { return remark; }
            public void setRemark(String remark) { this.remark = remark; }
            public String getUserId() { return userId; }
            public void setUserId(String userId) { this.userId = userId; }
            public String getIs_fav() { return is_fav; }
            public void setIs_fav(String is_fav) { this.is_fav = is_fav; }
        }

        public List<ContactLabel> getLabels() {
            return labels;
        }

        public void setLabels(List<ContactLabel> labels) {
            this.labels = labels;
        }
    }

    /** One contact label: its name and the friends' accounts under it. */
    public static class ContactLabel {
        /**
         * The label's server id.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
        /**
         * Each entry is a friend's account string.
         */
        private List<String> members;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getMembers() {
            return members;
        }

        public void setMembers(List<String> members) {
            this.members = members;
        }
    }

    /** One receiver of a red packet: who, how much, when, and whether the luckiest draw. */
    public static class PacketReceiver {
        /**
         * Each field is filled from the JSON key of the same name through its setter.
         */
        private String username;
        private String avatar;
        /**
         * Kept as text, so the amount shows exactly as the server wrote it, e.g. "0.50".
         */
        private String amount;
        private String dateline;
        /**
         * An int, so a reply without this key leaves it at 0.
         */
        private int is_lucky;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public int getIs_lucky() {
            return is_lucky;
        }

        public void setIs_lucky(int is_lucky) {
            this.is_lucky = is_lucky;
        }
    }
}
