/*
 * SQLite helper for the pay_trans table in pay_trans.db, shared through instance(Context).
 * insertOrReplace stores a PaymentReq as Gson JSON, with channel and customer copied out as the
 * key. queryAllEntity parses every request of one channel back, newest first by rowid, and delete
 * removes one request by the same key. onUpgrade rebuilds the table empty.
 */
package com.app.ezeepay.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.ezeepay.payement_api.PaymentReq;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembered pay-service requests, kept whole (as JSON) and keyed by (channel, customer): saving
 * the same customer of a channel again replaces the stored request and moves it to the top.
 */
public class DbManagerPayTrans extends SQLiteOpenHelper {
    private static final String DB_NAME = "pay_trans.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "pay_trans";

    private static DbManagerPayTrans sInstance;
    private final Context mAppContext;
    /**
     * One Gson instance serves both writing and reading, so stored JSON and parsing use the same
     * field mapping.
     */
    private final Gson mGson = new Gson();

    private DbManagerPayTrans(Context appContext) {
        super(appContext, DB_NAME, null, DB_VERSION);
        mAppContext = appContext;
    }

    public static synchronized DbManagerPayTrans instance(Context context) {
        Context appContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mAppContext != appContext) {
            sInstance = new DbManagerPayTrans(appContext);
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (channel TEXT NOT NULL, customer TEXT NOT NULL, request TEXT NOT NULL,"
                + " PRIMARY KEY (channel, customer))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void insertOrReplace(PaymentReq paymentReq) {
        ContentValues values = new ContentValues();
        values.put("channel", notNull(paymentReq.getChannel()));
        values.put("customer", notNull(paymentReq.getCustomer()));
        // The whole request is stored, but only channel and customer are columns, so queries can
        // filter on nothing else.
        values.put("request", mGson.toJson(paymentReq));
        // REPLACE removes the old row and inserts a new one with a higher rowid, which puts it
        // first in queryAllEntity.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Requests saved for the channel, most recently saved first.
     */
    public List<PaymentReq> queryAllEntity(String channel) {
        List<PaymentReq> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"request"}, "channel = ?",
                new String[]{notNull(channel)}, null, null, "rowid DESC")) {
            while (cursor.moveToNext()) {
                // Gson does not set fields that are absent from the stored JSON.
                list.add(mGson.fromJson(cursor.getString(0), PaymentReq.class));
            }
        }
        return list;
    }

    public void delete(PaymentReq paymentReq) {
        // Uses the same null-to-"" mapping as insertOrReplace, so it finds rows saved with a null
        // channel or customer.
        getWritableDatabase().delete(TABLE, "channel = ? AND customer = ?",
                new String[]{notNull(paymentReq.getChannel()), notNull(paymentReq.getCustomer())});
    }

    private static String notNull(String value) {
        return value == null ? "" : value;
    }
}
