/*
 * Stores request calls in an SQLite table, one row per fullUrl, and rebuilds them on read. The
 * constructor creates the table; each public method then opens the writable database from the
 * DbHelper, does one query or write, and closes the helper before returning. getRequests and
 * searchRequest both pass matching rows to cursorToRequest, which rebuilds a RequestCall through a
 * post builder. insertRequest and saveRequest write the same eight columns, differing only in how
 * an existing fullUrl is treated; deleteRequest and updateRequest have empty bodies.
 */
package app.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.common.CommonScope;
import app.request.FormRequestBuilder;
import app.request.RequestCall;
import app.request.RequestManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求缓冲的具体数据库操作类
 */
public final class SqliteRequestCache implements RequestCache {

    /**
     * Table name is the fixed prefix plus the tag, so each tag gets its own table; a null tag
     * yields the suffix "null".
     */
    public final String tableName3;

    public final DbHelper dbHelper;

    public final String createTableSql;

    public SqliteRequestCache(@Nullable String tag) {
        tableName3 = "MBCRequestCacheTable_"+tag;
        // fullUrl is the primary key, so a second row with the same fullUrl is a conflict;
        // saveRequest relies on this to overwrite rows.
        String createSql = "CREATE TABLE IF NOT EXISTS "+tableName3+
                " (fullUrl TEXT PRIMARY KEY ,"+   // 全路径
                "timeStamp TEXT ," +  // 时间戳
                "url TEXT ," +    // url
                "type INTEGER ," +  // 请求类型
                "priority INTEGER ," +  // 优先级
                "params TEXT ," + // 参数，内部为json字符串
                "header TEXT ," +   // 请求头，内部为json字符串
                "response TEXT );";  // 响应数据
        createTableSql = createSql;
        dbHelper = DbHelper.holder.get();
        // IF NOT EXISTS keeps any rows already in a table of this name. The helper is closed right
        // after, as in every method here.
        dbHelper.getWritableDatabase().execSQL(createTableSql);
        dbHelper.close();
    }

    @Override
    @NonNull
    public List<RequestCall> getRequests() {
        List<RequestCall> requestList = new ArrayList<>();

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // There is no ORDER BY, so the list follows whatever order SQLite returns; an empty table
        // gives an empty list, not null.
        Cursor cursor = db.rawQuery("select * from "+tableName3, null);

        while (cursor.moveToNext()) {
            requestList.add(cursorToRequest(cursor));
        }

        cursor.close();
        dbHelper.close();
        return requestList;
    }


    /**
     * 将数据库查找到的结果转为请求类
     * @param cursor 数据库查找结果游标
     */
    private RequestCall cursorToRequest(Cursor cursor) {
        // Every rebuilt request starts from the post builder, whatever the type column holds; the
        // stored type is then passed to setType.
        FormRequestBuilder builder = new RequestManager().post();

        builder.setUrl(cursor.getString(cursor.getColumnIndex("url")));
        builder.setType(cursor.getInt(cursor.getColumnIndex("type")));
        builder.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));

        // The header column holds a JSON object or empty text. Keys with null values are re-added as empty
        // strings.
        JSONObject headers = JSON.parseObject(cursor.getString(cursor.getColumnIndex("header")));
        // fastjson returns null for null or empty text, so an empty object lets the loop below run
        // with no keys.
        if (headers == null) headers = new JSONObject();
        for(Object key : headers.keySet()){
            String keyStr = key.toString();
            builder.addHeader(keyStr  , headers.get(keyStr) != null ? headers.get(keyStr) : "");
        }
        JSONObject paramsObject = JSON.parseObject(cursor.getString(cursor.getColumnIndex("params")));
        // Params are handled the same way: for example, the stored text {"a":null} adds param a
        // with the value "".
        if (paramsObject == null) paramsObject = new JSONObject();
        for(Object key :  paramsObject.keySet()){
            String keyStr = key.toString();
            builder.addParams(keyStr, paramsObject.get(keyStr) != null ? paramsObject.get(keyStr) : "");
        }
        RequestCall request = builder.build();
        // The stored response is set on the built request, so a cached response comes back
        // together with the request.
        request.setResponse(cursor.getString(cursor.getColumnIndex("response")));
        return request;
    }

    @Override
    public void insertRequest(@NonNull RequestCall request) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("fullUrl", request.getFullUrl());
            // A null header string is stored as empty text, which cursorToRequest reads back as no
            // headers.
            values.put("header", request.getClient().getHeaderString() != null ? request.getClient().getHeaderString() : "");
            values.put("params", request.getClient().getParamsString());
            values.put("priority", request.getClient().getPriority());
            values.put("type", request.getClient().getRequestType());
            values.put("timeStamp", request.getTimeStamp());
            values.put("url", request.getClient().getUrl());
            values.put("response", request.getResponse());
            // On a fullUrl conflict the insert fails and the existing row stays as it was;
            // saveRequest is the method that overwrites.
            db.insert(tableName3, null, values);
        }
        dbHelper.close();
    }

    @Override
    public void saveRequest(@NonNull RequestCall request) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("fullUrl", request.getFullUrl());
            values.put("header", request.getClient().getHeaderString() != null ? request.getClient().getHeaderString() : "");
            values.put("params", request.getClient().getParamsString());
            values.put("priority", request.getClient().getPriority());
            values.put("type", request.getClient().getRequestType());
            values.put("timeStamp", request.getTimeStamp());
            values.put("url", request.getClient().getUrl());
            values.put("response", request.getResponse());
            // replace deletes any row with the same fullUrl, then inserts this one; the logged row
            // id is -1 if the write fails.
            long id = db.replace(tableName3, null, values);
            CommonScope.INSTANCE.i("替换结果", "rowId : " + id);
        }
        dbHelper.close();
    }

    @Override
    @Nullable
    public RequestCall searchRequest(@NonNull RequestCall request) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // fullUrl is bound as a query argument; String.valueOf turns a null fullUrl into the text
        // "null".
        Cursor cursor = db.rawQuery("select * from "+tableName3+" where fullUrl = ?",
                new String[]{String.valueOf(request.getFullUrl())});
        // Because fullUrl is the primary key, at most one row matches, so only the first is read.
        // Both branches close the cursor and the helper before returning.
        if (cursor.moveToNext()) {
            RequestCall result = cursorToRequest(cursor);
            cursor.close();
            dbHelper.close();
            return result;
        } else {
            cursor.close();
            dbHelper.close();
            return null;
        }
    }

    @Override
    public void deleteRequest(@NonNull RequestCall request) {
    }

    @Override
    public void updateRequest(@NonNull RequestCall request) {
    }

}
