/*
 * Serves FAQ rows from the database owned by the FaqModuleDbHelper singleton, whose faqs table
 * adds lastUpdateTime, lastUpdateDate and imgUrl to the basic columns. Query methods lock the
 * helper, open a connection into the shared field, read rows into FaqDetail by column position and
 * close the helper before unlocking. The static insertAll writes parsed JSON items into a database
 * the caller supplies and gives items without a picture a fallback image. Keyword searches return
 * empty lists here.
 */
package com.miraro.chatbot.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.miraro.chatbot.message.FaqDetail;
import com.miraro.chatbot.faq.fields.FaqFieldNames;
import com.miraro.chatbot.network.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtendedFaqDataSource implements FaqDataSource {
	/**
	 * Singleton helper also used as the lock object, so open, query and close sequences on it
	 * never interleave across threads.
	 */
	private final FaqModuleDbHelper dbHelper = FaqModuleDbHelper.getInstance();
	/**
	 * Holds a connection only between an open call and the following close() inside a block locked
	 * on dbHelper.
	 */
	private SQLiteDatabase database;

	@Override
	public FaqDetail findById(String faqId) {
		// Null or empty input returns a blank FaqDetail; an id with no matching row returns null
		// instead.
		if (TextUtils.isEmpty(faqId)) {
            return new FaqDetail();
        }
        FaqDetail faqItem = null;

        synchronized (dbHelper) {
            openReadable();
            // With a null projection all eleven columns arrive in table order, matching the
            // indices toFaqItem reads; only the first matching row is used.
            Cursor cursor = database.query("faqs", null, "faqId = ?", new String[]{faqId}, null, null, null);
            if (cursor.moveToFirst()) {
                faqItem = toFaqItem(cursor);
            }
            cursor.close();
            // Closing while still holding the lock prevents another thread from receiving a
            // connection that is being closed.
            close();
        }
        return faqItem;
	}
	public void close() {
		dbHelper.close();
	}

	@Override
	public void setHelpful(boolean isHelpFull, String faqId) {
		ContentValues values = new ContentValues();
        // Writes 1 for true and -1 for false, leaving the insert-time 0 to mark rows that were
        // never rated.
        values.put("isHelpFull", isHelpFull ? 1 : -1);
        synchronized (dbHelper) {
            openWritable();
            database.update("faqs", values, "faqId = ?", new String[]{faqId});
            close();
        }

		
	}

	@Override
	public List<FaqDetail> searchByBody(String keywords) {
		// Always a fresh empty list; this store performs no body search.
		return new ArrayList<>();
	}
	public void openReadable() {
		database = dbHelper.getReadableDatabase();
	}

	@Override
	public FaqDetail findByPublishId(String publishId) {
		// Same contract as findById: blank object for empty input, null when no row matches.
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
            // Only valid rows are listed, using the fullFields projection that toFaqSummary reads
            // by position.
            Cursor cursor = database.query("faqs",
                    FaqFieldNames.fullFields, "sectionId = ? and isValid=1", new String[]{sectionId},
                    null, null, null);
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
	 * kmContentId, kmMainid, question, content and isValid are required and throw JSONException
	 * when absent; the three later fields are optional.
	 */
	private static ContentValues buildValues(String sectionId, JSONObject faqObj, String faqImage) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("faqId", faqObj.getString("kmContentId"));
        values.put("publishId", faqObj.getString("kmMainid"));
        values.put("sectionId", sectionId);
        values.put("title", faqObj.getString("question"));
        values.put("body", faqObj.getString("content"));
        values.put("isValid", faqObj.getInt("isValid"));
        //初始化为false
        values.put("isHelpFull", 0);
        // The has checks make these keys optional: an absent key stores an empty string, not SQL
        // NULL.
        String lastUpdateTime = faqObj.has("lastUpdateTime") ?  faqObj.getString("lastUpdateTime") : ""; 
        String lastUpdateDate = faqObj.has("lastUpdateDate") ?  faqObj.getString("lastUpdateDate") : "";
        String imgUrl = faqObj.has("imgUrl") ?  faqObj.getString("imgUrl") : "";
        // 条目没有图片时使用默认图片
        if (MessageUtils.isBlank(imgUrl) && !MessageUtils.isBlank(faqImage))
        {
        	imgUrl = faqImage;
        }
        values.put("lastUpdateTime", lastUpdateTime);
        values.put("lastUpdateDate", lastUpdateDate);
        values.put("imgUrl", imgUrl);
        return values;
    }

    /**
     * Indices 0 to 10 follow the faqs column order FaqModuleDbHelper creates, including the three
     * nullable trailing columns.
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
                cursor.getInt(7), // isHelpFull
                cursor.getString(8), // lastUpdateTime
                cursor.getString(9), // lastUpdateDate
                cursor.getString(10) // imgUrl
        );
    }
    
    /**
     * The projection must put faqId, publishId, sectionId, title, isValid and isHelpFull at 0 to
     * 5; indices 6 to 8 fill the constructor slots toFaqItem fills from lastUpdateTime,
     * lastUpdateDate and imgUrl.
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
    			cursor.getInt(5), // isHelpFull
    			cursor.getString(6),
    			cursor.getString(7),
    			cursor.getString(8)
    			);
    }

    /**
     * Inserts every item under sectionId, passing the same faqImg to each as its fallback picture,
     * and returns true once any item has isValid 1. A JSONException stops the loop, keeps the
     * earlier rows and returns the flag reached so far.
     */
    public static boolean insertAll(SQLiteDatabase db, String sectionId, JSONArray faqs, String faqImg) {
        boolean valid = false;
        try {
            for (int i = 0; i < faqs.length(); i++) {
                JSONObject faqObj = faqs.getJSONObject(i);
                // buildValues is evaluated first, so a malformed item throws before its row is
                // written.
                db.insert("faqs", null, buildValues(sectionId, faqObj, faqImg));
                if (!valid) {
                    // Once true the flag is not recomputed, so later items' isValid values are
                    // never read.
                    valid = faqObj.getInt("isValid") == 1;
                }
            }
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }

        return valid;
    }

}
