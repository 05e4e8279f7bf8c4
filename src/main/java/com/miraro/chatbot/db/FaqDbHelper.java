/*
 * Owns the SQLite database file that FullFaqDataSource reads, as a process-wide singleton created
 * on first use. onCreate defines a faqs table and a sections table with parent and ordering
 * columns. A version change in either direction clears an ElvaSettings key, drops both tables and
 * recreates them, so stored rows never survive a schema change.
 */
package com.miraro.chatbot.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.view.ChatViewManager;

public class FaqDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this on an existing install runs onUpgrade and lowering it runs onDowngrade; both
     * discard all rows.
     */
    private static final int DB_VERSION = 3;
    private static final String DB_NAME = "__elva__db_faq";

    private FaqDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static FaqDbHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        /**
         * Holder-class initialization builds the instance once on the first getInstance call, and
         * ChatViewManager must already supply an application context at that point.
         */
        private static final FaqDbHelper INSTANCE = new FaqDbHelper(ChatViewManager.getInstance().getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order is what FullFaqDataSource.toFaqItem reads positionally after a
        // null-projection query.
        db.execSQL("CREATE TABLE faqs (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "faqId TEXT NOT NULL," +
                "publishId TEXT NOT NULL," +
                "sectionId TEXT NOT NULL," +
                "title TEXT NOT NULL," +
                "body TEXT NOT NULL," +
                "isValid INTEGER NOT NULL," +
                "isHelpFull INTEGER NOT NULL" +
                ");");
        db.execSQL("CREATE TABLE sections (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "sectionId TEXT NOT NULL," +
                "title TEXT NOT NULL," +
                "isValid INTEGER NOT NULL," +
                " parentSectionId TEXT," +
                " parentSectionTitle TEXT," +
                " sectionBOrderNo INTEGER," +
                "orderNo INTEGER);");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ElvaSettings.getInstance().resetFaqDbKey();
        dropTables(db);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ElvaSettings.getInstance().resetFaqDbKey();
        dropTables(db);
        onCreate(db);
    }

    public void dropTables(SQLiteDatabase db) {
        // IF EXISTS lets the drop succeed when either table is missing.
        db.execSQL("DROP TABLE IF EXISTS faqs");
        db.execSQL("DROP TABLE IF EXISTS sections");
    }

}
