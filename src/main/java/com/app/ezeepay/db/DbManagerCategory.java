/*
 * SQLite helper for the category table in category.db, with one row per ServiceCategoryId and its
 * name. insertOrReplace writes a whole list inside one transaction, and getIdByCatName reads an id
 * back by exact name. onUpgrade rebuilds the table empty.
 */
package com.app.ezeepay.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.ezeepay.model.GetSubCategoryListResponse;

import java.util.List;

/**
 * Cache of the service categories (category name to ServiceCategoryId) fetched from SubCategory.
 * instance() without a context returns the manager last opened with instance(Context).
 */
public class DbManagerCategory extends SQLiteOpenHelper {
    private static final String DB_NAME = "category.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "category";

    private static DbManagerCategory sInstance;
    private final Context mAppContext;

    private DbManagerCategory(Context appContext) {
        super(appContext, DB_NAME, null, DB_VERSION);
        mAppContext = appContext;
    }

    public static synchronized DbManagerCategory instance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new DbManagerCategory(appContext);
        }
        return sInstance;
    }

    /**
     * Null until instance(Context) has run.
     */
    public static synchronized DbManagerCategory instance() {
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id INTEGER PRIMARY KEY is the rowid, so a second insert with the same id replaces the
        // first.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Stores every category; a category already cached under the same id is overwritten.
     */
    public void insertOrReplace(List<GetSubCategoryListResponse.ResultItem> items) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction covers the whole list. An exception before setTransactionSuccessful
        // rolls back every row of this call, and an empty list commits nothing.
        db.beginTransaction();
        try {
            // Each item becomes one row, and only its id and name are kept.
            for (GetSubCategoryListResponse.ResultItem item : items) {
                ContentValues values = new ContentValues();
                values.put("id", item.getServiceCategoryId());
                values.put("name", item.getCategoryName());
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The id cached for the category name, or 0 when it is not cached.
     */
    public int getIdByCatName(String categoryName) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, "name = ?",
                new String[]{categoryName}, null, null, null)) {
            // The name must match exactly. If several ids share the name, the first row returned
            // wins, and with no ORDER BY that choice is not fixed.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
