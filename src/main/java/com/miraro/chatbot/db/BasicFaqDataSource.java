/*
 * Serves FAQ rows from the database owned by the FaqFormDbHelper singleton and loads them from
 * JSON. Each query method locks the shared helper, opens a connection into the database field,
 * runs one query, maps rows to FaqDetail by column position, then closes the helper before
 * releasing the lock, so the field only holds a usable connection inside that block. insertAll is
 * static and writes through a database the caller supplies, outside that locking. Keyword searches
 * are not backed by this store and return empty lists.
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

public class BasicFaqDataSource implements FaqDataSource {
    /**
     * Process-wide helper instance that doubles as the lock, so any code synchronizing on it runs
     * its open, query and close one thread at a time.
     */
    private final FaqFormDbHelper dbHelper = FaqFormDbHelper.getInstance();
    /**
     * Set by openReadable or openWritable and only valid until the next close(); outside a block
     * locked on dbHelper another thread may replace or close it.
     */
    private SQLiteDatabase database;

	@Override
	public FaqDetail findById(String faqId) {
		// A null or empty id yields a blank FaqDetail, while a non-empty id that matches no row
		// yields null, so callers must handle both results.
		if (TextUtils.isEmpty(faqId)) {
            return new FaqDetail();
        }
        FaqDetail faqItem = null;

        synchronized (dbHelper) {
            openReadable();
            // A null projection returns every column in table order, which toFaqItem depends on;
            // if several rows share the faqId only the first is mapped.
            Cursor cursor = database.query("faqs", null, "faqId = ?", new String[]{faqId}, null, null, null);
            if (cursor.moveToFirst()) {
                faqItem = toFaqItem(cursor);
            }
            cursor.close();
            // Closing before the lock is released keeps another thread from being handed a
            // connection that is about to be closed.
            close();
        }
        return faqItem;
	}
	public void close() {
        // Closes the helper's open database, so every later query must call openReadable or
        // openWritable again first.
        dbHelper.close();
    }


	@Override
	public void setHelpful(boolean isHelpFull, String faqId) {
		ContentValues values = new ContentValues();
        // true stores 1 and false stores -1, both distinct from the 0 that insertAll writes, so a
        // 0 means no rating has been applied to the row.
        values.put("isHelpFull", isHelpFull ? 1 : -1);
        synchronized (dbHelper) {
            openWritable();
            // Updates every row carrying this faqId; an id that matches nothing changes zero rows
            // and raises no error.
            database.update("faqs", values, "faqId = ?", new String[]{faqId});
            close();
        }
	}
	@Override
	public List<FaqDetail> searchByBody(String keywords) {
		// Returns a new empty list on every call without touching the database.
		return new ArrayList<>();
	}
	
    public void openReadable() {
        database = dbHelper.getReadableDatabase();
    }

	@Override
	public FaqDetail findByPublishId(String publishId) {
		// Follows the same blank-object versus null contract as findById.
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
            // Only rows with isValid=1 are listed, and the basicFields projection is read by
            // position in toFaqSummary.
            Cursor cursor = database.query("faqs",
                    FaqFieldNames.basicFields, "sectionId = ? and isValid=1", new String[]{sectionId},
                    null, null, null);
            // moveToFirst returns false on an empty result, leaving the list empty; otherwise the
            // loop visits each row once.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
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
		return new ArrayList<>();
	}
	
	/**
	 * Maps kmContentId to faqId, kmMainid to publishId, question to title and content to body; a
	 * missing key makes JSONObject throw JSONException, which ends insertAll.
	 */
	private static ContentValues buildValues(String sectionId, JSONObject faqObj) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("faqId", faqObj.getString("kmContentId"));
        values.put("publishId", faqObj.getString("kmMainid"));
        values.put("sectionId", sectionId);
        values.put("title", faqObj.getString("question"));
        values.put("body", faqObj.getString("content"));
        values.put("isValid", faqObj.getInt("isValid"));
        values.put("isHelpFull", 0);
        return values;
    }

    /**
     * Indices 0 to 7 follow the faqs column order that FaqFormDbHelper creates.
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
     * Needs a projection whose indices 0 to 5 are faqId, publishId, sectionId, title, isValid and
     * isHelpFull; body stays null and _id is 0 because neither is selected.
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
     * Returns whether any inserted item had isValid 1: for isValid values 0, 1, 0 the flag goes
     * false, true, then stays true because the check is skipped. A JSONException stops the loop,
     * keeps the rows already inserted and returns the flag reached so far.
     */
    public static boolean insertAll(SQLiteDatabase db, String sectionId, JSONArray faqs) {
        boolean valid = false;
        try {
            for (int i = 0; i < faqs.length(); i++) {
                JSONObject faqObj = faqs.getJSONObject(i);
                // buildValues runs before insert, so a malformed item throws before anything is
                // written for it.
                db.insert("faqs", null, buildValues(sectionId, faqObj));
                if (!valid) {
                    valid = faqObj.getInt("isValid") == 1;
                }
            }
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }

        return valid;
    }

}
