/* Stand-in for WCDB's cursor (WCDB is a native SQLite build that can't load here): Android's own. */
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
