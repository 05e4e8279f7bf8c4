/*
 * Owns the SQLite database file behind BasicFaqDataSource as a singleton created on first use. Its
 * faqs table carries the eight basic columns and its sections table only id, title and validity.
 * Any version change clears the form key in ElvaSettings, drops both tables and recreates them
 * empty.
 */
package com.miraro.chatbot.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miraro.chatbot.lang.ElvaSettings;
import com.miraro.chatbot.view.ChatViewManager;

public class FaqFormDbHelper extends SQLiteOpenHelper {
    /**
     * Changing this value on an existing install wipes every stored row through onUpgrade or
     * onDowngrade.
     */
    private static final int DB_VERSION = 3;
    private static final String DB_NAME = "__elva__db_faqForm";

    private FaqFormDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static FaqFormDbHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        /**
         * Created once when getInstance first loads the holder class; the application context must
         * already be available from ChatViewManager.
         */
        private static final FaqFormDbHelper INSTANCE = new FaqFormDbHelper(
                ChatViewManager.getInstance().getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns 0 to 7 here are the positions BasicFaqDataSource.toFaqItem reads.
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
                "isValid INTEGER NOT NULL" +
                ");");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The settings key is reset before the tables are dropped and rebuilt.
        ElvaSettings.getInstance().resetFaqDbKeyForm();
        dropTables(db);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ElvaSettings.getInstance().resetFaqDbKeyForm();
        dropTables(db);
        onCreate(db);
    }

    public void dropTables(SQLiteDatabase db) {
        // IF EXISTS keeps the drop from failing when a table was never created.
        db.execSQL("DROP TABLE IF EXISTS faqs");
        db.execSQL("DROP TABLE IF EXISTS sections");
    }
}
