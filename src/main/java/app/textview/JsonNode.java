/*
 * Tree node for parsed JSON holding a parse-state tag, a key, an optional value, a count and an
 * ordered list of children. Children are appended with addNextJson and read through the list
 * getNextJson hands out, which is the node's own list, so edits to it change the tree.
 */
package app.textview;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class JsonNode {

    public @NonNull JsonState type;

    //json节点的键名
    public @NonNull String key;

    //json节点的键值
    public @Nullable Object value;

    //json节点的总数
    public int totalCount;

    //json节点所有的子节点
    public final @NonNull ArrayList<JsonNode> nextJson;

    /**
     * totalCount starts at 0 and changes only through its setter or the public field.
     */
    public JsonNode(@NonNull JsonState type, @NonNull String key, @Nullable Object value) {
        this.type = type;
        this.key = key;
        this.value = value;
        // Created once and final, so the child list is never null and no setter replaces it.
        this.nextJson = new ArrayList<>();
    }

    public final void addNextJson(@NonNull JsonNode node) {
        this.nextJson.add(node);
    }

    public final @NonNull JsonState getType() {
        return this.type;
    }

    public final void setType(@NonNull JsonState _type) {
        this.type = _type;
    }

    public final @NonNull String getKey() {
        return this.key;
    }

    public final void setKey(@NonNull String _key) {
        this.key = _key;
    }

    public final @Nullable Object getValue() {
        return this.value;
    }

    public final void setValue(@Nullable Object _value) {
        this.value = _value;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final void setTotalCount(int _totalCount) {
        this.totalCount = _totalCount;
    }

    public final @NonNull ArrayList<JsonNode> getNextJson() {
        return this.nextJson;
    }

}
