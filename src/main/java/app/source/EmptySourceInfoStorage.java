/*
 * Stores nothing: get always returns null, while put and release do nothing, so every lookup is a
 * miss.
 */
package app.source;

import sourceinfo.SourceInfo;

public class EmptySourceInfoStorage implements SourceInfoStorage {

    @Override
    public SourceInfo get(String key) {
        return null;
    }

    @Override
    public void put(String key, SourceInfo info) {
    }

    @Override
    public void release() {
    }
}
