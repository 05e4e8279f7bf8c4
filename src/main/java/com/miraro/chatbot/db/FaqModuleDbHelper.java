/*
 * Owns the SQLite database file behind ExtendedFaqDataSource as a singleton created on first use.
 * Its faqs table appends nullable lastUpdateTime, lastUpdateDate and imgUrl columns to the basic
 * eight, and its sections table keeps only id, title and validity. Any version change clears a key
 * in ElvaSettings, drops both tables and recreates them empty.
 */
package com.miraro.chatbot.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.view.ChatViewManager;

public class FaqModuleDbHelper extends SQLiteOpenHelper {
    /**
     * Changing this on an existing install discards all rows through onUpgrade or onDowngrade.
     */
    private static final int DB_VERSION = 3;
    private static final String DB_NAME = "__elva__db_faqyymodule";

    private FaqModuleDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static FaqModuleDbHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        /**
         * Built once through holder-class loading on the first getInstance call, which needs
         * ChatViewManager's application context to exist already.
         */
        private static final FaqModuleDbHelper INSTANCE = new FaqModuleDbHelper(
                ChatViewManager.getInstance().getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The three trailing columns allow NULL and sit at indices 8 to 10, which
        // ExtendedFaqDataSource.toFaqItem reads by position.
        db.execSQL("CREATE TABLE faqs (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "faqId TEXT NOT NULL," +
                "publishId TEXT NOT NULL," +
                "sectionId TEXT NOT NULL," +
                "title TEXT NOT NULL," +
                "body TEXT NOT NULL," +
                "isValid INTEGER NOT NULL," +
                "isHelpFull INTEGER NOT NULL," +
                "lastUpdateTime TEXT," +
                "lastUpdateDate TEXT," +
                "imgUrl TEXT" +
                ");");
        db.execSQL("CREATE TABLE sections (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "sectionId TEXT NOT NULL," +
                "title TEXT NOT NULL," +
                "isValid INTEGER NOT NULL" +
                ");");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ElvaSettings.getInstance().resetFaqYYDbKey();
        dropTables(db);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ElvaSettings.getInstance().resetFaqYYDbKey();
        dropTables(db);
        onCreate(db);
    }

    public void dropTables(SQLiteDatabase db) {
        // IF EXISTS lets this run even when a table is absent.
        db.execSQL("DROP TABLE IF EXISTS faqs");
        db.execSQL("DROP TABLE IF EXISTS sections");
    }
}
