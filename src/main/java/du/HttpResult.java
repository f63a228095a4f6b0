/*
 * Holds the fastjson bean of the ad reply: code and msg strings around a result holding the ad
 * list. Each ad is bound through its setters, so wait_second arrives through setWait_second and
 * must keep that name. Numeric fields missing from the JSON stay 0. toString prints every ad
 * field, for logging.
 */
package du;

import java.util.List;

/** The ad service's reply: {code, msg, result: {ads: [{id, img, url, wait_second}]}}. */
public class HttpResult {
    /**
     * A string, so success is tested by text, e.g. "1".
     */
    private String code;
    private String msg;
    private AdListData result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public AdListData getResult() {
        return result;
    }

    public void setResult(AdListData result) {
        this.result = result;
    }

    public static class AdListData {
        private List<AdItem> ads;

        public List<AdItem> getAds() {
            return ads;
        }

        public void setAds(List<AdItem> ads) {
            this.ads = ads;
        }

        /** One ad: its image, the page it opens, and how many seconds it stays up. */
        public static class AdItem {
            private int id;
            private String img;
            private String url;
            /**
             * The seconds the ad stays up; 0 when the reply omits it.
             */
            private int wait_second;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getWait_second() {
                return wait_second;
            }

            public void setWait_second(int wait_second) {
                this.wait_second = wait_second;
            }

            @Override
            public String toString() {
                return "AdItem{id=" + id + ", img=" + img + ", url=" + url + ", wait_second=" + wait_second + "}";
            }
        }
    }
}
