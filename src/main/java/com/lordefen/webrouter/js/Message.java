package com.lordefen.webrouter.js;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the page bridge: a call (handlerName, data, callbackId) or the reply to one
 * (responseId, responseData). Travels as JSON between page script and BridgeWebView.
 */
public class Message {
    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() { return callbackId; }
    public void setCallbackId(String callbackId) { this.callbackId = callbackId; }
    public String getResponseId() { return responseId; }
    public void setResponseId(String responseId) { this.responseId = responseId; }
    public String getResponseData() { return responseData; }
    public void setResponseData(String responseData) { this.responseData = responseData; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getHandlerName() { return handlerName; }
    public void setHandlerName(String handlerName) { this.handlerName = handlerName; }

    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("callbackId", callbackId);
            o.putOpt("responseId", responseId);
            o.putOpt("responseData", responseData);
            o.putOpt("data", data);
            o.putOpt("handlerName", handlerName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    /** The page's message queue: a JSON array of messages; anything unreadable gives an empty list. */
    public static List<Message> toArrayList(String json) {
        List<Message> list = new ArrayList<>();
        if (json == null || json.isEmpty()) return list;
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Message m = new Message();
                m.callbackId = text(o, "callbackId");
                m.responseId = text(o, "responseId");
                m.responseData = text(o, "responseData");
                m.data = text(o, "data");
                m.handlerName = text(o, "handlerName");
                list.add(m);
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    /** A page may send data as a JSON object or a string; handlers always get text. */
    private static String text(JSONObject o, String key) {
        if (!o.has(key) || o.isNull(key)) return null;
        Object v = o.opt(key);
        return v instanceof String ? (String) v : String.valueOf(v);
    }
}
