/*
 * Builds a payload whose map holds a schema under "sa" and an optional date under "dt". Both are
 * set at construction and can be changed through setters that return this for chaining. The String
 * put from Payload does nothing, so other entries can arrive only through the live map from
 * getData. The JSON from toString feeds getHash.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

import app.analytics.utils.Checks;
import app.analytics.utils.LogUtils;
import app.analytics.utils.PayloadUtils;

public class SchemaPayload implements Payload {

    // ------------------------------------------------------
    // Constructor(s)
    // ------------------------------------------------------

    public SchemaPayload(String schema, Object currentSeconds) {
        setSchema(schema);
        setDate(currentSeconds);
    }

    public SchemaPayload setDate(Object currentSeconds){
        // A null date leaves any earlier "dt" value in place and still returns this, so chaining
        // continues.
        if ( currentSeconds == null ){
            return this;
        }

        data.put("dt", currentSeconds);
        return this;
    }

    // ------------------------------------------------------
    // Builder method(s)
    // ------------------------------------------------------

    public SchemaPayload setSchema(String schema){
        // The schema goes through Checks for null and emptiness before it is written.
        Checks.checkNotNull(schema, "schema cannot be null");
        Checks.checkArgument(!schema.isEmpty(), "schema cannot be empty.");
        this.data.put("sa", schema);
        return this;
    }

    // ------------------------------------------------------
    // Payload implementation
    // ------------------------------------------------------

    @Override
    public Map<String, Object> getData() {
        // Returns the live map, so caller edits change this payload and its hash.
        return data;
    }

    @Override
    @Deprecated
    public void put(String key, String value) {
        // Can not add String-key to the SchemaPayload. Don't do anything
        LogUtils.log(TAG, "Payload: add(String, String) method called - Doing nothing.");
    }

    @Override
    public long getHash() {
        return PayloadUtils.hash(toString());
    }

    public String toString(){
        return PayloadUtils.toJson(data).toString();
    }

    public final String TAG = SchemaPayload.class.getSimpleName();
    public final HashMap<String, Object> data = new HashMap<>();
}
