/*
 * Declares a loader that reads danmaku data from either a URI string or an input stream and
 * exposes the data source it fills; either load may throw IllegalDataException.
 */
package app.danmaku;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.IllegalDataException;

import datasource.DataSource;

public interface DanmakuLoader {
    DataSource<?> getDataSource();

    void load(String uri) throws IllegalDataException;

    void load(InputStream in) throws IllegalDataException;
}
