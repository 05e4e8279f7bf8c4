/*
 * Stores FAQ sections from a JSON array in the "sections" table reached through FaqFormDbHelper,
 * and reads them back as InvalidFaqItem objects. Each public method locks the shared helper, opens
 * a database into the db field, works on it and closes the helper again, so db is only valid
 * between those calls. insertAll hands each section's FAQs to BasicFaqDataSource and writes the
 * section row afterwards.
 */
package com.miraro.chatbot.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.miraro.chatbot.message.InvalidFaqItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimpleSectionStore implements SectionDataSource {
	
	/**
	 * Every open call replaces this reference, and it goes stale after closeDatabase.
	 */
	private SQLiteDatabase db;
	private final FaqFormDbHelper helper = FaqFormDbHelper.getInstance();

	@Override
	public InvalidFaqItem findSectionById(String sectionId) {
		// A null or empty id returns an empty InvalidFaqItem, while a valid id with no matching
		// row returns null.
		if (sectionId != null && !sectionId.equals("")) {
			synchronized (helper) {
				openReadableDatabase();
				Cursor cursor = db.query("sections", null, "sectionId = ?", new String[] { sectionId }, null, null, null);
				cursor.moveToFirst();
				InvalidFaqItem section = null;
				if (!cursor.isAfterLast()) {
					// Only the first matching row is read.
					section = readSection(cursor);
				}
				cursor.close();
				closeDatabase();
				return section;
			}
		}
		return new InvalidFaqItem();
	}

	// Drops and recreates the tables.
	@Override
	public void close() {
		synchronized (helper) {
			openWritableDatabase();
			helper.dropTables(db);
			helper.onCreate(db);
			closeDatabase();
		}
	}
	
	@Override
	public boolean insertAll(JSONArray sections) {
		// Becomes true once any section row is written, and is reset to false on a JSON error.
		boolean flag = false;
		// the tables are cleared once, before the first section that has FAQs
		boolean cleared = false;
		synchronized (helper) {
			openWritableDatabase();
			try {
				// The clearing and all inserts share one transaction, so a JSONException leaves it
				// unmarked and endTransaction rolls everything back.
				db.beginTransaction();
				int i = 0;
				while (i < sections.length()) {
					JSONObject section = sections.getJSONObject(i);
					JSONArray faqs = section.optJSONArray("faqs");
					// Sections without FAQs are skipped, and if all are skipped the existing data
					// is kept. For [{"faqs":[]}, {"faqs":[...]}], the tables are cleared just
					// before the second element.
					if (faqs == null || faqs.length() <= 0) {
						++i;
						continue;
					}
					if (!cleared) {
						helper.dropTables(db);
						helper.onCreate(db);
						cleared = true;
					}
					String sectionId = section.getString("sectionId");
					boolean inserted = BasicFaqDataSource.insertAll(db, sectionId, faqs);
					// The section row is written only if BasicFaqDataSource reports that its FAQs
					// were stored.
					if (inserted) {
						db.insert("sections", null, toValues(section));
						flag = true;
					}
					++i;
				}
				db.setTransactionSuccessful();
			} catch (JSONException e) {
				e.printStackTrace();
				flag = false;
			} finally {
				db.endTransaction();
			}
			closeDatabase();
			
			return flag;
		}
	}

	@Override
	public List<InvalidFaqItem> listAll() {
		List<InvalidFaqItem> sections = new ArrayList<InvalidFaqItem>();

		synchronized (helper) {
			openReadableDatabase();
			// Returns only rows whose isValid is 1, with no ordering clause.
			Cursor cursor = db.query("sections", null, "isValid=1", null, null, null, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				sections.add(readSection(cursor));
				cursor.moveToNext();
			}
			cursor.close();
			closeDatabase();
		}
		return sections;
	}

	@Override
	public List<InvalidFaqItem> listByParent(String parentSectionId) {
		List<InvalidFaqItem> sections = new ArrayList<InvalidFaqItem>();
		if (parentSectionId != null && !parentSectionId.equals("")) {
			synchronized (helper) {
				openReadableDatabase();

				// Matches the row's own sectionId, so the list holds the rows whose id equals the
				// argument.
				Cursor cursor = db.query("sections", null, "sectionId = ?", new String[] { parentSectionId }, null, null, null);

				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					sections.add(readSection(cursor));
					cursor.moveToNext();
				}
				cursor.close();
				closeDatabase();
			}
		}
		return sections;
	}

	/**
	 * A missing sectionId, sectionName or isValid throws JSONException and rolls back the whole
	 * batch.
	 */
	private static ContentValues toValues(JSONObject section) throws JSONException {
		ContentValues values = new ContentValues();
		values.put("sectionId", section.getString("sectionId"));
		values.put("title", section.getString("sectionName"));
		values.put("isValid", section.getInt("isValid"));
		return values;
	}

	private static InvalidFaqItem readSection(Cursor cursor) {
		// Reads columns 0 to 3 by position from a query that selects all columns, so it relies on
		// the column order of the sections table. The last argument is always 0.
		int contentIndex = 0;
		InvalidFaqItem section=new InvalidFaqItem(cursor.getLong(contentIndex++), cursor.getString(contentIndex++),
				cursor.getString(contentIndex++), cursor.getInt(contentIndex++), 0);
		return section;
	}
	
	public void closeDatabase() {
		helper.close();
	}
	
	public void openReadableDatabase() {
		db = helper.getReadableDatabase();
	}
	
	public void openWritableDatabase() {
		db = helper.getWritableDatabase();
	}

}
