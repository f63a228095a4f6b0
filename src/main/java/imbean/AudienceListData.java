package imbean;

import java.util.List;

/** A page of a live room's viewers; more_data is 1 while more pages follow. */
public class AudienceListData {
    private List<AudienceInfo> data;
    private int more_data;

    public List<AudienceInfo> getData() {
        return data;
    }

    public void setData(List<AudienceInfo> data) {
        this.data = data;
    }

    public int getMore_data() {
        return more_data;
    }

    public void setMore_data(int more_data) {
        this.more_data = more_data;
    }
}
