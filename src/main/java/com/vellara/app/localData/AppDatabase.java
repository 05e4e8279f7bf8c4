/*
 * Declares the Room database file im.db, which holds the msg and user tables for RtmMsg and
 * RtmUser at schema version 2, and hands out one shared instance whose ImDao runs the queries.
 */
package com.vellara.app.localData;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.vellara.app.App;
import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmUser;

@Database(entities = {RtmMsg.class, RtmUser.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    public abstract ImDao getImDao();

    // Double-checked locking builds the database only once. The migration has to be registered
    // here so that a version-1 file gains the block column instead of failing to open.
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(App.getApplication(), AppDatabase.class, "im.db")
                            .addMigrations(migration1To2)
                            .build();
                }
            }
        }
        return instance;
    }

    // Existing rows get block = 0 from the column default.
    private static Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE msg ADD COLUMN block INTEGER DEFAULT 0");
        }
    };

}
