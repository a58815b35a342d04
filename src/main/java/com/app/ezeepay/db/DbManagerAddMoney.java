/*
 * SQLite helper for the wallet_services table in wallet_services.db, shared through
 * instance(Context). insertOrReplace writes a WalletServicesEntity and stores null key fields as
 * "". queryAllEntity turns every row for one mId back into new entities, ordered by descending
 * rowid. onCreate builds the table with its three-column key, and onUpgrade rebuilds it empty.
 */
package com.app.ezeepay.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.ezeepay.db.model.WalletServicesEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembered add-money payees. One row per (mId, channel, customer): saving the same payee again
 * replaces its row and moves it to the top of the list.
 */
public class DbManagerAddMoney extends SQLiteOpenHelper {
    private static final String DB_NAME = "wallet_services.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "wallet_services";

    private static DbManagerAddMoney sInstance;
    private final Context mAppContext;

    private DbManagerAddMoney(Context appContext) {
        super(appContext, DB_NAME, null, DB_VERSION);
        mAppContext = appContext;
    }

    public static synchronized DbManagerAddMoney instance(Context context) {
        // The application context is kept so the helper outlives any activity; a new helper is
        // built only when that context differs from the stored one.
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new DbManagerAddMoney(appContext);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key columns are NOT NULL, which is why the writer maps null to "".
        db.execSQL("CREATE TABLE " + TABLE + " (mId TEXT NOT NULL, customer TEXT NOT NULL, channel TEXT NOT NULL,"
                + " amount TEXT, isd TEXT, comment TEXT, PRIMARY KEY (mId, channel, customer))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops every saved payee.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insertOrReplace(WalletServicesEntity entity) {
        ContentValues values = new ContentValues();
        values.put("mId", notNull(entity.getmId()));
        values.put("customer", notNull(entity.getCustomer()));
        values.put("channel", notNull(entity.getChannel()));
        values.put("amount", entity.getAmount());
        values.put("isd", entity.getIsd());
        values.put("comment", entity.getComment());
        // REPLACE deletes the row with the same key and inserts a new one with a fresh rowid,
        // which moves it to the top. For example, saving A (rowid 1) and B (rowid 2), then A
        // again, gives A rowid 3, and the query returns A, B.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Payees saved under mId, most recently saved first.
     */
    public List<WalletServicesEntity> queryAllEntity(String mId) {
        List<WalletServicesEntity> list = new ArrayList<>();
        // A null mId is queried as "", which matches rows saved with a null mId.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "mId = ?", new String[]{notNull(mId)},
                null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                WalletServicesEntity entity = new WalletServicesEntity();
                entity.setmId(cursor.getString(cursor.getColumnIndexOrThrow("mId")));
                entity.setCustomer(cursor.getString(cursor.getColumnIndexOrThrow("customer")));
                entity.setChannel(cursor.getString(cursor.getColumnIndexOrThrow("channel")));
                entity.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                entity.setIsd(cursor.getString(cursor.getColumnIndexOrThrow("isd")));
                entity.setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));
                list.add(entity);
            }
        }
        // The list is empty, never null, when nothing is saved for mId.
        return list;
    }

    private static String notNull(String value) {
        return value == null ? "" : value;
    }
}
