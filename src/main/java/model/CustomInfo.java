package model;

/** A live room's goods update as the IM group system message carries it: type, and the goods' type_id / type. */
public class CustomInfo {
    private int type;
    private Data data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        private int type_id;
        private int type;

        public int getType_id() { return type_id; }
        public void setType_id(int type_id) { this.type_id = type_id; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
    }
}
