package network;

/** Server reply types of the older IM module; here the receivers of a red packet. */
public class HttpResponse {

    /** One receiver of a red packet: who, how much, when, and whether the luckiest draw. */
    public static class PacketReceiver {
        private String username;
        private String avatar;
        private String amount;
        private String dateline;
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
