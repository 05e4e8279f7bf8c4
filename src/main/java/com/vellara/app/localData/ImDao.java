/*
 * Lists the message and user queries that AppDatabase exposes through getImDao and that RtmDaoImpl
 * carries out. Most methods take an accountId string alongside message or user ids. The seven that
 * do not work on a whole entity or a bare id: the insert and update methods, findUser and
 * findMsgById. Methods returning int give a count of rows, which is zero when nothing matches.
 */
package com.vellara.app.localData;

import com.vellara.mvp.model.entity.im.RtmMsg;
import com.vellara.mvp.model.entity.im.RtmUser;

import java.util.List;

public interface ImDao {

    int deleteMsgsByIds(String accountId, List<String> msgIds, String userId);

    int deleteMsgs(List<String> msgIds, String accountId);

    RtmMsg findMsgByTime(String accountId, Long time, String userId);

    RtmMsg findLatestMsg(String accountId, String userId);

    List<RtmUser> getUsers(String accountId);

    List<RtmMsg> getMsgPage(String accountId, String userId, int page);

    void insertMsg(RtmMsg entity);

    void insertUser(RtmUser entity);

    void updateMsgContent(String accountId, String msgId, String content, boolean read);

    void setBlocked(String accountId, String friendId, boolean display);

    void insertUsers(List<RtmUser> entities);

    int countUnreadByIds(String accountId, List<String> msgIds, String userId);

    int markMsgsRead(List<String> msgIds, String accountId);

    RtmMsg findMsg(String accountId, String msgId);

    RtmUser findUser(String id);

    List<RtmMsg> getRecentMsgs(String accountId, String currentAid, int limit);

    void updateMsg(RtmMsg entity);

    void updateUser(RtmUser entity);

    int countUsers(String accountId);

    int countMsgsFrom(String accountId, String userId);

    RtmMsg findMsgById(String id);

    void markAllMsgsRead(String accountId, String userId);

    int countUnreadMsgs(String accountId);

    int countMsgsTo(String accountId, String userId);

    int countMsgs(String accountId);

    int countNewMsgsTo(String accountId, String userId);

    void deleteMsgsForUser(String accountId, String userId);

    int countNewMsgsIn(String accountId, String userId);

    void clearConversation(String accountId, String userId);
}
