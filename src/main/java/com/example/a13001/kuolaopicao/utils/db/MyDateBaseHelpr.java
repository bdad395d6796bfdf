package com.example.a13001.kuolaopicao.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. Table zfy_config keeps one row: the stored app configuration and the
 * current notice (ad) shown at start-up.
 */
public class MyDateBaseHelpr extends SQLiteOpenHelper {
    private static final String DB_NAME = "shopping_mall.db";
    private static final int DB_VERSION = 1;
    public static final String TABLE_CONFIG = "zfy_config";

    public MyDateBaseHelpr(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CONFIG + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "status INTEGER, "      // 1: configuration stored
                + "adSatus INTEGER, "     // 1: a notice is stored, 0: none
                + "adid INTEGER, "
                + "adTitle TEXT, "
                + "adImages TEXT, "       // file name of the downloaded notice picture
                + "adLink TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insert(table, null, values);
    }

    /** Updates the rows matching whereClause (with its ? filled from whereArgs); null updates all. */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }
}
