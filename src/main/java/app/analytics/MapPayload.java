/*
 * Collects string-keyed values in a HashMap, skipping null values, and renders the map as JSON
 * through PayloadUtils for both toString and getHash.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

import app.analytics.utils.LogUtils;
import app.analytics.utils.PayloadUtils;

public class MapPayload implements Payload {

    // ------------------------------------------------------
    // Public API
    // ------------------------------------------------------

    public void put(String key, Object value){
        // Null values are logged and dropped rather than stored.
        if ( value == null ){
            LogUtils.log(TAG, "The keys value is empty, returning without adding key: " + key);
            return;
        }
        data.put(key, value);
    }

    public void putAll(Map<String, Object> map){
        if ( map == null ){
            LogUtils.log(TAG, "Map passed in is null, returning without adding map.");
            return;
        }
        // Copies entries as given, without the per-value null check that put applies.
        data.putAll(map);
    }


    // ------------------------------------------------------
    // Payload implementation
    // ------------------------------------------------------

    @Override
    public Map getData() {
        // Returns the live map, so changes made by a caller show up in this payload and its hash.
        return data;
    }

    @Override
    public void put(String key, String value) {
        // Also skips empty strings; a value whose static type is String resolves to this overload,
        // not the Object one.
        if ( value == null || value.isEmpty() ){
            LogUtils.log(TAG, "The keys value is empty, returning without adding key: " + key);
            return;
        }
        data.put(key, value);
    }

    @Override
    public long getHash() {
        // The hash is taken over the JSON text produced by toString.
        return PayloadUtils.hash(toString());
    }

    public String toString(){
        return PayloadUtils.toJson(data).toString();
    }

    public final String TAG = MapPayload.class.getSimpleName();
    public final HashMap<String, Object> data = new HashMap<>();
}
