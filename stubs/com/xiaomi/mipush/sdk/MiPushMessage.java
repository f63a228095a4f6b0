// Stand-in for the Xiaomi push SDK's MiPushMessage (a push service, not served here): the message
// a Xiaomi push hands to the launch screen in the "key_message" extra, with its extra fields.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String content;
    private final HashMap<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> values) {
        extra.clear();
        if (values != null) {
            extra.putAll(values);
        }
    }
}
