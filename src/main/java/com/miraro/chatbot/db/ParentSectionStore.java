/*
 * Stores FAQ sections from a JSON array in the "sections" table behind FaqDbHelper, grouping them
 * under parent sections, and reads them back. Each public method locks the shared helper, opens a
 * database into the db field, runs its queries and closes the helper. insertAll passes each
 * section's FAQs to FullFaqDataSource, then writes the section row with the parent id, parent
 * title and two sort numbers that toValues works out. listAll returns one entry per parent group
 * followed by the sections without a parent. If the grouped query throws, it falls back to a flat
 * list of valid sections.
 */
package com.miraro.chatbot.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.miraro.chatbot.message.InvalidFaqItem;
import com.miraro.chatbot.message.ValidFaqItem;
import com.miraro.chatbot.network.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParentSectionStore implements SectionDataSource {
	
	private SQLiteDatabase db;
	private final FaqDbHelper helper = FaqDbHelper.getInstance();

	@Override
	public InvalidFaqItem findSectionById(String sectionId) {
		// A null or empty id returns an empty InvalidFaqItem, but a valid id with no matching row
		// returns null.
		if (sectionId != null && !sectionId.equals("")) {
			synchronized (helper) {
				openReadableDatabase();
				Cursor cursor = db.query("sections", null, "sectionId = ?", new String[] { sectionId }, null, null, null);
				cursor.moveToFirst();
				InvalidFaqItem section = null;
				if (!cursor.isAfterLast()) {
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
		// Becomes true once at least one section row is written, and is reset to false on any JSON
		// error.
		boolean flag = false;
		// the tables are cleared once, before the first section that has FAQs
		boolean cleared = false;
		synchronized (helper) {
			openWritableDatabase();
			try {
				// The clearing and every insert share one transaction, so a JSONException skips
				// setTransactionSuccessful and endTransaction rolls all of it back.
				db.beginTransaction();
				int i = 0;
				while (i < sections.length()) {
					JSONObject section = sections.getJSONObject(i);
					JSONArray faqs = section.optJSONArray("faqs");
					// Sections with no FAQs are skipped, and if all are skipped the old data
					// stays. For [{"faqs":[]}, {"faqs":[...]}], the tables are cleared just before
					// the second element.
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
					boolean inserted = FullFaqDataSource.insertAll(db, sectionId, faqs);
					// The section row is written only if FullFaqDataSource reports that its FAQs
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
		Cursor cursor;
		Log.e("elva","查找菜单");
		synchronized (helper) {
			openReadableDatabase();
			
			try {
				// Groups valid sections by parentSectionId so each parent appears once, ordered by
				// sectionBOrderNo. It leaves out rows whose parent id is empty or the text
				// "(null)", or whose parent title is empty.
				cursor = db.query("sections", null, "isValid = 1 and parentSectionId !='' and parentSectionId != '(null)' and parentSectionTitle !=''", null, "parentSectionId", null, "sectionBOrderNo");
				if(cursor.moveToFirst()){
					Log.e("elva","找到父级菜单");
					while (!cursor.isAfterLast()) {
						// Each group row becomes a ValidFaqItem built from the parent columns.
						sections.add(readParentSection(cursor));
						cursor.moveToNext();
					}
					cursor.close();
				}
			} catch (Exception e) {
				// falls back to the plain query of all valid sections
				cursor = db.query("sections", null, "isValid = 1", null, null, null, null);
				cursor.moveToFirst();
				Log.e("elva","老逻辑，找到非父级菜单");
				while (!cursor.isAfterLast()) {
					sections.add(readSection(cursor));
					cursor.moveToNext();
				}
				cursor.close();
				closeDatabase();
				return sections;
			}
			// Appends sections without a usable parent after the groups, ordered by orderNo. For
			// example, a row with parentSectionId '' lands here, while a row with parent id 'B1'
			// and title 'Help' was counted in its group above.
			cursor = db.query("sections", null, "isValid = 1 and (parentSectionId = 0 or parentSectionId = '' or parentSectionTitle = '')", null, null, null, "orderNo");

			if (cursor.moveToFirst()) {
				Log.e("elva","找到非父级菜单");
				while (!cursor.isAfterLast()) {
					sections.add(readSection(cursor));
					cursor.moveToNext();
				}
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

				// Matches the parentSectionId column, so it returns the children of one parent
				// group.
				Cursor cursor = db.query("sections", null, "parentSectionId = ?", new String[] { parentSectionId }, null, null, null);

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

	private static ContentValues toValues(JSONObject section) throws JSONException {
		ContentValues values = new ContentValues();
		values.put("sectionId", section.getString("sectionId"));
		values.put("title", section.getString("sectionName"));
		values.put("isValid", section.getInt("isValid"));
		// Without sectionBId the section gets an empty parent id and title, which places it in the
		// no-parent query of listAll.
		if (section.has("sectionBId")) {
			values.put("parentSectionId", section.getString("sectionBId"));
		} else {
			values.put("parentSectionId", "");
		}
		// When sectionBId is present, sectionBName must also be present, or getString throws
		// JSONException and the whole batch rolls back.
		String sectionBName = (section.has("sectionBId"))?section.getString("sectionBName"):"";
		values.put("parentSectionTitle", sectionBName);
		// A missing or blank sectionBOrderNo becomes 0 and "12" becomes 12. A non-numeric string
		// makes Integer.valueOf throw NumberFormatException, which is not a JSONException.
		int orderNo = (!section.has("sectionBOrderNo") || MessageUtils.isBlank(section.getString("sectionBOrderNo")))?0:Integer.valueOf(section.getString("sectionBOrderNo"));
		values.put("sectionBOrderNo", orderNo);
		// orderNo follows the same rule as sectionBOrderNo.
		int orderno =((!section.has("orderNo") || MessageUtils.isBlank(section.getString("orderNo")))?0:Integer.valueOf((section.getString("orderNo")))); 
		values.put("orderNo", orderno);
		return values;
	}

	private static InvalidFaqItem readSection(Cursor cursor) {
		int contentIndex = 0;
		// Reads columns 0 to 3 by position, plus column 7 as the last argument, so it depends on
		// the column order of the sections table.
		InvalidFaqItem section=new InvalidFaqItem(cursor.getLong(contentIndex++), cursor.getString(contentIndex++),
				cursor.getString(contentIndex++), cursor.getInt(contentIndex++), cursor.getInt(7));
		return section;
	}
	private static ValidFaqItem readParentSection(Cursor cursor) {
		int contentIndex = 0;
		// Takes columns 0, 4, 5, 3 and 6 by position. Only the first of these uses contentIndex.
		ValidFaqItem section=new ValidFaqItem(cursor.getLong(contentIndex++), cursor.getString(4),
				cursor.getString(5), cursor.getInt(3), cursor.getInt(6));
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
