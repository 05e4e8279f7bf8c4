/*
 * Runs the chat database's reads and writes on the msg and user tables through Room's low-level
 * API. Writes go through execute, which compiles the SQL, lets a Binder lambda fill its parameters
 * and runs it in a transaction. Reads go through queryMsgs, queryUsers and count, which borrow a
 * pooled RoomSQLiteQuery, bind it and map cursor rows by column name. Every parameter passes
 * through one bind method, and the scoped queries reuse the IN_CONVERSATION filter with its four
 * ids in a fixed order.
 */
package com.vellara.app.localData;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmUser;

import java.util.ArrayList;
import java.util.List;

/**
 * ImDao over the tables of AppDatabase_Impl (msg, user), written by hand in the shape Room's
 * processor gives. Every value goes in as a bound parameter.
 *
 * Where a method takes two ids, as its callers pass them, the first is the conversation (a peer's
 * user id or a channel id) and the second the signed-in user (current_aid); deleteMsgsForUser
 * takes a sender and a receiver. A conversation with a peer holds what the peer sent to this user
 * and what this user sent to the peer; a channel's holds what was sent to the channel.
 */
public final class RtmDaoImpl implements ImDao {
  /**
   * This column order must match the order in which bindMsg binds its values, since placeholders
   * are filled by position. It also fixes positions 1 to 11 of updateMsg.
   */
  private static final String MSG_COLUMNS = "`id`,`content`,`content_type`,`server_received_ts`,`rtm_type`,`from_id`,`to_id`,`read`,`create_time`,`block`,`current_aid`";
  /**
   * bindUser matches this list position by position; with seven columns, updateUser's WHERE id is
   * parameter 8.
   */
  private static final String USER_COLUMNS = "`id`,`nick_name`,`avatar`,`sticky_top_time`,`last_chat_time`,`display_in_conversation`,`current_aid`";
  /** Messages of conversation ?1 kept for user ?2 (the same two ids again as ?3, ?4). */
  private static final String IN_CONVERSATION = "current_aid = ? AND ((from_id = ? AND to_id = ?) OR to_id = ?)";
  /**
   * The number of rows that getMsgPage and getRecentMsgs return at most.
   */
  private static final int PAGE_SIZE = 20;

  private final RoomDatabase __db;
  /**
   * Built once in the constructor; insertMsg and insertUser(s) run their INSERT through it, with
   * bindMsg and bindUser filling the values.
   */
  private final EntityInsertionAdapter<RtmMsg> __insertionAdapterOfRtmMsg;
  private final EntityInsertionAdapter<RtmUser> __insertionAdapterOfRtmUser;

  public RtmDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRtmMsg = new EntityInsertionAdapter<RtmMsg>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes inserting a row that clashes with a stored one overwrite it.
        // ChatLocalData relies on this to update a user entry by inserting it again.
        return "INSERT OR REPLACE INTO `msg` (" + MSG_COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RtmMsg value) {
        bindMsg(stmt, value);
      }
    };
    this.__insertionAdapterOfRtmUser = new EntityInsertionAdapter<RtmUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (" + USER_COLUMNS + ") VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RtmUser value) {
        bindUser(stmt, value);
      }
    };
  }

  // ---- writes

  @Override
  public void insertMsg(final RtmMsg entity) {
    // Room rejects blocking calls while a suspending transaction is open on this thread. The
    // explicit transaction makes the insert all-or-nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRtmMsg.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUser(final RtmUser entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRtmUser.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUsers(final List<RtmUser> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either all users are stored or, on failure,
      // none are.
      __insertionAdapterOfRtmUser.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMsg(final RtmMsg entity) {
    // bindMsg fills the eleven SET values, then the id is bound again as parameter 12 for WHERE.
    // OR ABORT undoes just this statement on a constraint clash.
    execute("UPDATE OR ABORT `msg` SET `id` = ?,`content` = ?,`content_type` = ?,`server_received_ts` = ?,`rtm_type` = ?,`from_id` = ?,`to_id` = ?,`read` = ?,`create_time` = ?,`block` = ?,`current_aid` = ? WHERE `id` = ?",
        stmt -> {
          bindMsg(stmt, entity);
          bind(stmt, 12, entity.getId());
        });
  }

  @Override
  public void updateUser(final RtmUser entity) {
    execute("UPDATE OR ABORT `user` SET `id` = ?,`nick_name` = ?,`avatar` = ?,`sticky_top_time` = ?,`last_chat_time` = ?,`display_in_conversation` = ?,`current_aid` = ? WHERE `id` = ?",
        stmt -> {
          bindUser(stmt, entity);
          bind(stmt, 8, entity.getId());
        });
  }

  @Override
  public void updateMsgContent(final String accountId, final String msgId, final String content, final boolean read) {
    execute("UPDATE msg SET content = ?, read = ? WHERE id = ? AND current_aid = ?",
        stmt -> bindAll(stmt, content, read, msgId, accountId));
  }

  @Override
  public void setBlocked(final String accountId, final String friendId, final boolean display) {
    // Only display_in_conversation changes. ChatLocalData.hideConversation passes false to take an
    // entry off the getUsers list.
    execute("UPDATE user SET display_in_conversation = ? WHERE id = ? AND current_aid = ?",
        stmt -> bindAll(stmt, display, friendId, accountId));
  }

  @Override
  public int markMsgsRead(final List<String> msgIds, final String accountId) {
    StringBuilder sql = StringUtil.newStringBuilder();
    sql.append("UPDATE msg SET read = 1 WHERE id IN (");
    // There is one placeholder per id, then the account. With three ids, the SQL ends in id IN
    // (?,?,?) AND current_aid = ? and the account binds at 4.
    StringUtil.appendPlaceholders(sql, msgIds.size());
    sql.append(") AND current_aid = ?");
    return execute(sql.toString(), stmt -> {
      bindList(stmt, 1, msgIds);
      bind(stmt, msgIds.size() + 1, accountId);
    });
  }

  @Override
  public void markAllMsgsRead(final String accountId, final String userId) {
    // read = 0 limits the update to rows of the conversation that are still unread; the filter's
    // ids bind from 1.
    execute("UPDATE msg SET read = 1 WHERE read = 0 AND " + IN_CONVERSATION,
        stmt -> bindConversation(stmt, 1, accountId, userId));
  }

  @Override
  public int deleteMsgsByIds(final String accountId, final List<String> msgIds, final String userId) {
    StringBuilder sql = StringUtil.newStringBuilder();
    sql.append("DELETE FROM msg WHERE id IN (");
    StringUtil.appendPlaceholders(sql, msgIds.size());
    sql.append(") AND ").append(IN_CONVERSATION);
    return execute(sql.toString(), stmt -> {
      bindList(stmt, 1, msgIds);
      // IN_CONVERSATION follows the id list, so its four ids bind from msgIds.size() + 1. With two
      // ids, they take positions 3 to 6.
      bindConversation(stmt, msgIds.size() + 1, accountId, userId);
    });
  }

  @Override
  public int deleteMsgs(final List<String> msgIds, final String accountId) {
    StringBuilder sql = StringUtil.newStringBuilder();
    sql.append("DELETE FROM msg WHERE id IN (");
    StringUtil.appendPlaceholders(sql, msgIds.size());
    sql.append(") AND current_aid = ?");
    return execute(sql.toString(), stmt -> {
      bindList(stmt, 1, msgIds);
      bind(stmt, msgIds.size() + 1, accountId);
    });
  }

  @Override
  public void deleteMsgsForUser(final String accountId, final String userId) {
    // Matches by sender and receiver alone, with no current_aid condition, so it removes matching
    // rows kept for every account on the device.
    execute("DELETE FROM msg WHERE from_id = ? AND to_id = ?", stmt -> bindAll(stmt, accountId, userId));
  }

  @Override
  public void clearConversation(final String accountId, final String userId) {
    // ChatLocalData.deleteConversation uses this. The conversation's entry in the user table
    // stays.
    execute("DELETE FROM msg WHERE " + IN_CONVERSATION, stmt -> bindConversation(stmt, 1, accountId, userId));
  }

  // ---- message reads

  @Override
  public RtmMsg findMsgById(final String id) {
    // Matches on id alone, whichever account the row belongs to; findMsg adds the current_aid
    // check.
    return firstOrNull(queryMsgs("SELECT * FROM msg WHERE id = ? LIMIT 1", id));
  }

  @Override
  public RtmMsg findMsg(final String accountId, final String msgId) {
    return firstOrNull(queryMsgs("SELECT * FROM msg WHERE id = ? AND current_aid = ? LIMIT 1", msgId, accountId));
  }

  @Override
  public RtmMsg findMsgByTime(final String accountId, final Long time, final String userId) {
    // The time comes first, then the filter's four ids in the order userId, accountId, userId,
    // accountId.
    return firstOrNull(queryMsgs("SELECT * FROM msg WHERE create_time = ? AND " + IN_CONVERSATION + " LIMIT 1",
        time, userId, accountId, userId, accountId));
  }

  @Override
  public RtmMsg findLatestMsg(final String accountId, final String userId) {
    return firstOrNull(queryMsgs("SELECT * FROM msg WHERE " + IN_CONVERSATION + " ORDER BY create_time DESC LIMIT 1",
        userId, accountId, userId, accountId));
  }

  /** The newest messages first, PAGE_SIZE of them, after skipping the first {@code page}. */
  @Override
  public List<RtmMsg> getMsgPage(final String accountId, final String userId, final int page) {
    // OFFSET counts rows, not pages: page 40 returns the 41st to 60th newest messages.
    return queryMsgs("SELECT * FROM msg WHERE " + IN_CONVERSATION + " ORDER BY create_time DESC LIMIT ? OFFSET ?",
        userId, accountId, userId, accountId, PAGE_SIZE, page);
  }

  /** The newest messages first, PAGE_SIZE of them, after skipping the {@code shown} ones. */
  @Override
  public List<RtmMsg> getRecentMsgs(final String accountId, final String currentAid, final int shown) {
    // Same query; shown is the number of messages already on screen, used directly as the offset.
    return getMsgPage(accountId, currentAid, shown);
  }

  // ---- counts

  @Override
  public int countUnreadByIds(final String accountId, final List<String> msgIds, final String userId) {
    StringBuilder sql = StringUtil.newStringBuilder();
    sql.append("SELECT COUNT(*) FROM msg WHERE read = 0 AND id IN (");
    StringUtil.appendPlaceholders(sql, msgIds.size());
    sql.append(") AND ").append(IN_CONVERSATION);
    // The arguments are gathered into one array: the ids first, then the conversation filter's
    // four ids.
    List<Object> args = new ArrayList<>(msgIds);
    args.add(userId);
    args.add(accountId);
    args.add(userId);
    args.add(accountId);
    return count(sql.toString(), args.toArray());
  }

  @Override
  public int countUnreadMsgs(final String accountId) {
    // The account's id fills both places, so messages the user sent are left out of the unread
    // total.
    return count("SELECT COUNT(*) FROM msg WHERE current_aid = ? AND read = 0 AND from_id != ?", accountId, accountId);
  }

  @Override
  public int countNewMsgsIn(final String accountId, final String userId) {
    // The first userId excludes the user's own messages. ChatLocalData.getUnreadTotal uses this
    // for one conversation's badge.
    return count("SELECT COUNT(*) FROM msg WHERE read = 0 AND from_id != ? AND " + IN_CONVERSATION,
        userId, userId, accountId, userId, accountId);
  }

  @Override
  public int countNewMsgsTo(final String accountId, final String userId) {
    // to_id binds the first id; current_aid and the excluded sender both bind the second.
    return count("SELECT COUNT(*) FROM msg WHERE read = 0 AND to_id = ? AND current_aid = ? AND from_id != ?",
        accountId, userId, userId);
  }

  @Override
  public int countMsgs(final String accountId) {
    return count("SELECT COUNT(*) FROM msg WHERE current_aid = ?", accountId);
  }

  @Override
  public int countMsgsFrom(final String accountId, final String userId) {
    // from_id binds the first id and current_aid the second; countMsgsTo does the same with to_id.
    return count("SELECT COUNT(*) FROM msg WHERE from_id = ? AND current_aid = ?", accountId, userId);
  }

  @Override
  public int countMsgsTo(final String accountId, final String userId) {
    return count("SELECT COUNT(*) FROM msg WHERE to_id = ? AND current_aid = ?", accountId, userId);
  }

  // ---- users

  @Override
  public RtmUser findUser(final String id) {
    // Looked up by id alone, not by current_aid; the method returns null when no row matches.
    List<RtmUser> users = queryUsers("SELECT * FROM user WHERE id = ? LIMIT 1", id);
    return users.isEmpty() ? null : users.get(0);
  }

  /** The conversations on the list (hidden ones are not), pinned first, then the latest chat first. */
  @Override
  public List<RtmUser> getUsers(final String accountId) {
    // SQLite sorts NULL lowest, so in DESC order entries without a sticky time come after pinned
    // ones.
    return queryUsers("SELECT * FROM user WHERE current_aid = ? AND display_in_conversation = 1 ORDER BY sticky_top_time DESC, last_chat_time DESC", accountId);
  }

  @Override
  public int countUsers(final String accountId) {
    // Counts every stored entry of the account, including those hidden from the list.
    return count("SELECT COUNT(*) FROM user WHERE current_aid = ?", accountId);
  }

  // ---- statements and rows

  private interface Binder {
    /**
     * Each write binds its own parameters into the compiled statement before execute runs it.
     */
    void bind(SupportSQLiteStatement stmt);
  }

  private int execute(String sql, Binder binder) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    binder.bind(_stmt);
    __db.beginTransaction();
    try {
      // This is the number of rows changed, which markMsgsRead, deleteMsgsByIds and deleteMsgs
      // pass back to their callers.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private List<RtmMsg> queryMsgs(String sql, Object... args) {
    // acquire takes a query from Room's pool, sized for the argument count. release in finally
    // returns it even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(_statement, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sizes the list. Columns are read by name, so the column order of
      // SELECT * does not matter.
      final List<RtmMsg> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readMsg(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<RtmUser> queryUsers(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(_statement, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RtmUser> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readUser(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private int count(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(_statement, args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty cursor counts as 0; otherwise the first column of the first row holds COUNT(*).
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static RtmMsg firstOrNull(List<RtmMsg> msgs) {
    return msgs.isEmpty() ? null : msgs.get(0);
  }

  private static void bindConversation(SupportSQLiteProgram stmt, int index, String conversation, String account) {
    // The filter's placeholders take the account, the conversation, the account and the
    // conversation, bound at index to index + 3.
    bindFrom(stmt, index, account, conversation, account, conversation);
  }

  private static void bindList(SupportSQLiteProgram stmt, int index, List<String> values) {
    for (String value : values) {
      // index++ moves each id to the next placeholder.
      bind(stmt, index++, value);
    }
  }

  private static void bindAll(SupportSQLiteProgram stmt, Object... args) {
    bindFrom(stmt, 1, args);
  }

  private static void bindFrom(SupportSQLiteProgram stmt, int index, Object... args) {
    for (Object arg : args) {
      bind(stmt, index++, arg);
    }
  }

  /**
   * null binds NULL, a String binds as text, and a Boolean binds as 1 or 0. Any other value is
   * cast to Number and bound as a long, so an argument of another type throws ClassCastException.
   */
  private static void bind(SupportSQLiteProgram stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof String) {
      stmt.bindString(index, (String) value);
    } else if (value instanceof Boolean) {
      stmt.bindLong(index, ((Boolean) value) ? 1 : 0);
    } else {
      stmt.bindLong(index, ((Number) value).longValue());
    }
  }

  private static void bindMsg(SupportSQLiteStatement stmt, RtmMsg value) {
    // Eleven values in MSG_COLUMNS order; a Boolean read or block becomes 1 or 0, and a null one
    // becomes NULL.
    bindAll(stmt, value.getId(), value.getText(), value.getContentType(), value.getServerReceivedTs(),
        value.getMsgType(), value.getFromId(), value.getToId(), value.getRead(), value.getCreateTime(),
        value.getBlock(), value.getCurrentAid());
  }

  private static void bindUser(SupportSQLiteStatement stmt, RtmUser value) {
    // Seven values in USER_COLUMNS order.
    bindAll(stmt, value.getId(), value.getNickName(), value.getAvatar(), value.getStickyTopTime(),
        value.getLastChatTime(), value.getInConversation(), value.getCurrentAid());
  }

  private static RtmMsg readMsg(Cursor _cursor) {
    final RtmMsg _item = new RtmMsg();
    _item.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _item.setText(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "content")));
    _item.setContentType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "content_type")));
    _item.setServerReceivedTs(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "server_received_ts")));
    _item.setMsgType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rtm_type")));
    _item.setFromId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "from_id")));
    _item.setToId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "to_id")));
    _item.setRead(readBoolean(_cursor, "read"));
    _item.setCreateTime(readLong(_cursor, "create_time"));
    _item.setBlock(readBoolean(_cursor, "block"));
    _item.setCurrentAid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "current_aid")));
    return _item;
  }

  private static RtmUser readUser(Cursor _cursor) {
    final RtmUser _item = new RtmUser();
    _item.setId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
    _item.setNickName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name")));
    _item.setAvatar(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "avatar")));
    _item.setStickyTopTime(readLong(_cursor, "sticky_top_time"));
    _item.setLastChatTime(readLong(_cursor, "last_chat_time"));
    _item.setInConversation(readBoolean(_cursor, "display_in_conversation"));
    _item.setCurrentAid(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "current_aid")));
    return _item;
  }

  private static Long readLong(Cursor _cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    // Keeps SQL NULL as a null Long instead of turning it into 0.
    return _cursor.isNull(_index) ? null : _cursor.getLong(_index);
  }

  private static Boolean readBoolean(Cursor _cursor, String column) {
    final Long _value = readLong(_cursor, column);
    // Null stays null, and any nonzero value is true, so a stored 2 reads as true as well.
    return _value == null ? null : _value != 0;
  }
}
