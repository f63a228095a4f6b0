package dq;

import java.util.List;

/** Server reply types of the label screens: the user's contact labels. */
public class HttpResponse {

    public static class HttpResultData {
        private List<ContactLabel> labels;

        public List<ContactLabel> getLabels() {
            return labels;
        }

        public void setLabels(List<ContactLabel> labels) {
            this.labels = labels;
        }
    }

    /** One contact label: its name and the friends' accounts under it. */
    public static class ContactLabel {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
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
}
