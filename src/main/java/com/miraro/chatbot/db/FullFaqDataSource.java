/*
 * Serves FAQ rows from the database owned by the FaqDbHelper singleton and, unlike the other
 * FaqDataSource classes here, runs LIKE searches over title and body. Every query method locks the
 * shared helper, opens a connection into the database field, reads rows into FaqDetail by column
 * position and closes the helper before releasing the lock. Searches and lookups return full rows
 * including body, while section listings return summaries without it. The static insertAll loads
 * parsed JSON items through a database the caller supplies.
 */
package com.miraro.chatbot.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.faq.fields.FaqFieldNames;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FullFaqDataSource implements FaqDataSource {
    /**
     * Shared singleton that is also the lock, so open, query and close sequences from different
     * threads run one at a time.
     */
    private final FaqDbHelper dbHelper = FaqDbHelper.getInstance();
    /**
     * Only valid between an open call and the following close() within a block locked on dbHelper.
     */
    private SQLiteDatabase database;

    @Override
    public FaqDetail findById(String faqId) {
        // Empty input returns a blank FaqDetail; a real id with no matching row returns null.
        if (TextUtils.isEmpty(faqId)) {
            return new FaqDetail();
        }
        FaqDetail faqItem = null;

        synchronized (dbHelper) {
            openReadable();
            // A null projection yields all columns in table order as toFaqItem expects; duplicates
            // beyond the first match are ignored.
            Cursor cursor = database.query("faqs", null, "faqId = ?", new String[]{faqId}, null, null, null);
            if (cursor.moveToFirst()) {
                faqItem = toFaqItem(cursor);
            }
            cursor.close();
            // Closing inside the lock stops another thread from getting a connection that is about
            // to be closed.
            close();
        }
        return faqItem;

    }

    public void close() {
        // Closes the helper's database, so each method reopens it on its next call.
        dbHelper.close();
    }

    @Override
    public void setHelpful(boolean isHelpFull, String faqId) {
        ContentValues values = new ContentValues();
        // 1 for true and -1 for false, distinct from the 0 written at insert for unrated rows.
        values.put("isHelpFull", isHelpFull ? 1 : -1);
        synchronized (dbHelper) {
            openWritable();
            // Zero rows change, without error, if no row has this faqId.
            database.update("faqs", values, "faqId = ?", new String[]{faqId});
            close();
        }
    }

    @Override
    public List<FaqDetail> searchByBody(String keywords) {
        List<FaqDetail> faqItems = new ArrayList<>();

        synchronized (dbHelper) {
            openReadable();
            // The keyword is wrapped as %keyword%, so it matches anywhere in body; an empty string
            // matches every valid row because body is NOT NULL, and any % or _ inside keywords
            // acts as a SQLite LIKE wildcard. SQLite's LIKE ignores case only for ASCII letters.
            Cursor cursor = database.query("faqs", null, "isValid=1 and body LIKE ?", new String[]{"%" + keywords + "%"}, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Search results are full rows, body included, unlike listBySection.
                    faqItems.add(toFaqItem(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            close();
        }
        return faqItems;
    }

    public void openReadable() {
        database = dbHelper.getReadableDatabase();
    }


    @Override
    public FaqDetail findByPublishId(String publishId) {
        // Same contract as findById: blank object for empty input, null when nothing matches.
        if (TextUtils.isEmpty(publishId)) {
            return new FaqDetail();
        }
        FaqDetail faqItem = null;

        synchronized (dbHelper) {
            openReadable();
            Cursor cursor = database.query("faqs", null, "publishId = ?", new String[]{publishId}, null, null, null);
            if (cursor.moveToFirst()) {
                faqItem = toFaqItem(cursor);
            }
            cursor.close();
            close();
        }
        return faqItem;
    }

    public void openWritable() {
        database = dbHelper.getWritableDatabase();
    }

    @Override
    public List<FaqDetail> listBySection(String sectionId) {
        if (TextUtils.isEmpty(sectionId)) {
            return new ArrayList<>();
        }
        List<FaqDetail> faqItems = new ArrayList<>();

        synchronized (dbHelper) {
            openReadable();
            // Restricted to valid rows in the section, with the basicFields projection that
            // toFaqSummary reads by position.
            Cursor cursor = database.query("faqs", 
            		FaqFieldNames.basicFields, "sectionId = ? and isValid=1", new String[]{sectionId}, 
                    null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    // Each summary has a null body and _id 0.
                    faqItems.add(toFaqSummary(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            close();
        }
        
        return faqItems;
    }

    @Override
    public List<FaqDetail> searchByTitle(String keywords) {
        List<FaqDetail> faqItems = new ArrayList<>();

        synchronized (dbHelper) {
            openReadable();
            // Same %keyword% matching as searchByBody, applied to title; an empty string returns
            // every valid row.
            Cursor cursor = database.query("faqs", null, "isValid=1 and title LIKE ?", new String[]{"%" + keywords + "%"}, null, null, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    faqItems.add(toFaqItem(cursor));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            close();
        }

        return faqItems;
    }


    /**
     * Maps kmContentId, kmMainid, question and content to faqId, publishId, title and body; any
     * absent key throws JSONException and ends insertAll.
     */
    private static ContentValues buildValues(String sectionId, JSONObject faqObj) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("faqId", faqObj.getString("kmContentId"));
        values.put("publishId", faqObj.getString("kmMainid"));
        values.put("sectionId", sectionId);
        values.put("title", faqObj.getString("question"));
        values.put("body", faqObj.getString("content"));
        values.put("isValid", faqObj.getInt("isValid"));
        //初始化为false
        values.put("isHelpFull", 0);
        return values;
    }

    /**
     * Indices 0 to 7 follow the faqs column order FaqDbHelper creates.
     */
    private static FaqDetail toFaqItem(Cursor cursor) {
        return new FaqDetail(
                cursor.getLong(0), // _id
                cursor.getString(1), // faqId
                cursor.getString(2), // publishId
                cursor.getString(3), // sectionId
                cursor.getString(4), // title
                cursor.getString(5), //body
                cursor.getInt(6), // isValid
                cursor.getInt(7) // isHelpFull
        );
    }
    
    /**
     * Needs a projection with faqId, publishId, sectionId, title, isValid and isHelpFull at
     * indices 0 to 5.
     */
    private static FaqDetail toFaqSummary(Cursor cursor) {
        return new FaqDetail(
                0L, // _id
                cursor.getString(0), // faqId
                cursor.getString(1), // publishId
                cursor.getString(2), // sectionId
                cursor.getString(3), // title
                null, //body
                cursor.getInt(4), // isValid
                cursor.getInt(5) // isHelpFull
        );
    }

    /**
     * Returns true if any inserted item had isValid 1, e.g. values 1, 0 give true after the first
     * item. A JSONException stops the loop, keeps earlier rows and returns the flag reached so
     * far.
     */
    public static boolean insertAll(SQLiteDatabase db, String sectionId, JSONArray faqs) {
        boolean valid = false;
        try {
            for (int i = 0; i < faqs.length(); i++) {
                JSONObject faqObj = faqs.getJSONObject(i);
                // buildValues runs first, so a malformed item throws before its row is inserted.
                db.insert("faqs", null, buildValues(sectionId, faqObj));
                if (!valid) {
                    // After the flag turns true, later items' isValid values are no longer read.
                    valid = faqObj.getInt("isValid") == 1;
                }
            }
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }
        
        return valid;
    }

}
