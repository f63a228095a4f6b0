/*
 * Contract for saving and fetching SourceInfo by string key, plus a release call.
 */
package app.source;

import sourceinfo.SourceInfo;

public interface SourceInfoStorage {

    SourceInfo get(String key);
    void put(String key, SourceInfo info);
    void release();

}
