package db;

import android.content.ContentValues;

import com.tencent.wcdb.Cursor;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Stores the anonymous names of accounts for one live room in its own table.
 */
@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00152\u00020\u0001:\u0001\u0015B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\r\u001a\u00020\u000eJ\"\u0010\u000f\u001a\u001e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00030\u0010j\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u0003`\u0011J\u0016\u0010\u0012\u001a\u00020\u000e2\u0006\u0010\u0013\u001a\u00020\u00032\u0006\u0010\u0014\u001a\u00020\u0003J*\u0010\u0012\u001a\u00020\u000e2\"\u0010\u0014\u001a\u001e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00030\u0010j\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u0003`\u0011R\u000e\u0010\u0005\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\tR\u0011\u0010\n\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u0016"},
        d2 = {"Lcom/lordefen/livemodule/db/MBCLiveCache;", "", "liveId", "", "(Ljava/lang/String;)V", "createRequestCacheTable", "helper", "Lcom/lordefen/livemodule/db/MBCLiveCacheHelper;", "getHelper", "()Lcom/lordefen/livemodule/db/MBCLiveCacheHelper;", "tableName", "getTableName", "()Ljava/lang/String;", "clearAnonymous", "", "getAnonymous", "Ljava/util/HashMap;", "Lkotlin/collections/HashMap;", "saveAnonymous", "account", "anonymous", "Companion", "livemodule_release"}
)
public final class AnonymousCache {
    @NotNull
    public final LiveCacheHelper helper;
    @NotNull
    public final String tableName;
    public final String createTableSql;
    @NotNull
    public static final String COLUMN_ACCOUNT = "account";
    @NotNull
    public static final String COLUMN_ANONYMOUS = "Anonymous";
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final void saveAnonymous(@NotNull String account, @NotNull String anonymous) {
        Intrinsics.checkParameterIsNotNull(account, "account");
        Intrinsics.checkParameterIsNotNull(anonymous, "anonymous");
        SQLiteDatabase db = this.helper.getWritableDatabase();
        Intrinsics.checkExpressionValueIsNotNull(db, "db");
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("account", account);
            values.put("Anonymous", anonymous);
            db.insert(quoteIdentifier(this.tableName), (String) null, values);
        }

        this.helper.close();
    }

    public final void saveAnonymous(@NotNull HashMap<String, String> anonymous) {
        Intrinsics.checkParameterIsNotNull(anonymous, "anonymous");
        SQLiteDatabase db = this.helper.getWritableDatabase();
        Intrinsics.checkExpressionValueIsNotNull(db, "db");
        if (db.isOpen()) {
            Iterable keys = (Iterable) anonymous.keySet();
            Iterator iterator = keys.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                String it = (String) element;
                ContentValues values = new ContentValues();
                values.put("account", it);
                values.put("Anonymous", (String) anonymous.get(it));
                db.insert(quoteIdentifier(this.tableName), (String) null, values);
            }
        }

        this.helper.close();
    }

    public final void clearAnonymous() {
        this.helper.getWritableDatabase().execSQL("DELETE FROM " + quoteIdentifier(this.tableName));
        this.helper.close();
    }

    @NotNull
    public final HashMap<String, String> getAnonymous() {
        Cursor cursor = this.helper.getWritableDatabase().rawQuery("select * from " + quoteIdentifier(this.tableName), (String[]) null);
        HashMap<String, String> anonymous = new HashMap<>();

        while (cursor.moveToNext()) {
            String account = cursor.getString(cursor.getColumnIndex("account"));
            Intrinsics.checkExpressionValueIsNotNull(account, "cursor.getString(cursor.\u2026umnIndex(COLUMN_ACCOUNT))");
            String anonymousValue = cursor.getString(cursor.getColumnIndex("Anonymous"));
            Intrinsics.checkExpressionValueIsNotNull(anonymousValue, "cursor.getString(cursor.\u2026nIndex(COLUMN_ANONYMOUS))");
            anonymous.put(account, anonymousValue);
        }

        cursor.close();
        this.helper.close();
        return anonymous;
    }

    @NotNull
    public final LiveCacheHelper getHelper() {
        return this.helper;
    }

    @NotNull
    public final String getTableName() {
        return this.tableName;
    }

    public AnonymousCache(@NotNull String liveId) {
        Intrinsics.checkParameterIsNotNull(liveId, "liveId");
        this.helper = LiveCacheHelper.Companion.get();
        this.tableName = "LiveAnonymousCache_" + liveId;
        this.createTableSql = "CREATE TABLE IF NOT EXISTS " + quoteIdentifier(this.tableName) + " (account TEXT PRIMARY KEY ,Anonymous TEXT);";
        SQLiteDatabase db = this.helper.getWritableDatabase();
        db.execSQL(this.createTableSql);
        db.close();
    }

    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
