// Stand-in for the danmaku library's data source type (DanmakuFlameMaster isn't served): the source a
// danmaku loader reads from; no caller reads it yet.
package datasource;

public interface DataSource<T> {
}
