/*
 * Provides one process-wide SQLite open helper whose schema is built by running a fixed series of
 * SQL statements when the database file is first created. Callers get it through getInstance,
 * which builds the helper lazily from the first context passed and returns that same object
 * afterwards.
 */
package com.norriNia.tEUpC56S.g9z1b2SV.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cynos.sdk.boot.StringFog;

@SuppressWarnings("ALL")
public class SQLHelper extends SQLiteOpenHelper {

    private static final String dbName = StringFog.decode("");
    private static final int dbVersion = 1;
    /**
     * Holds the shared helper once getInstance has created it, so contexts passed on later calls
     * are not used.
     */
    private static volatile SQLHelper instance;

    public SQLHelper(Context context) {
        super(context,StringFog.decode(""), null, dbVersion);
    }

    public static synchronized SQLHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SQLHelper.class) {
                if (instance == null) {
                    instance = new SQLHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, and the eight statements execute in
        // the order listed.
        db.execSQL(StringFog.decode(""));
        db.execSQL(StringFog.decode(""));
        db.execSQL(StringFog.decode(""));
        db.execSQL(StringFog.decode(""));
        db.execSQL(StringFog.decode(""));
        db.execSQL(new String(new byte[]{}));
        db.execSQL(StringFog.decode(""));
        db.execSQL(StringFog.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
