/*
 * Declares Room queries over the broadcastcard table for one user's home messages, with every
 * query filtered by uid. Reads keep only messages pushed since curMonthAgo and, for timed kinds,
 * only those whose nonzero disappear_time is still after currentTimeStamp. Type 0 messages are
 * capped at five, both when read and by trimOldMsgs deleting the older ones.
 */
package zi;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

import java.util.List;

@Dao
public interface HomeMsgDao {

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so inserting a message with an
     * existing key overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HomeMsg msg);

    /**
     * The msg_type != 0 condition makes a call with msgType 0 delete nothing.
     */
    @Query("DELETE FROM broadcastcard WHERE msg_type = :msgType AND msg_sub_type = :msgSubType AND msg_type != 0 AND uid = :mUid")
    void deleteByType(int msgType, int msgSubType, String mUid);

    @Query("SELECT * FROM broadcastcard WHERE msg_type  = :msgType AND msg_sub_type  = :subMsgType AND uid = :mUid LIMIT 1")
    HomeMsg findByType(int msgType, int subMsgType, String mUid);

    @Query("SELECT * FROM broadcastcard WHERE msg_type != 1 AND disappear_time != 0 AND :currentTimeStamp < disappear_time AND pushTime >= :curMonthAgo AND uid = :mUid ORDER BY pushTime DESC")
    List<HomeMsg> queryTimedMsgs(long currentTimeStamp, long curMonthAgo, String mUid);

    @Query("SELECT * FROM broadcastcard WHERE msg_type  = 1 AND disappear_time != 0 AND :currentTimeStamp < disappear_time AND pushTime >= :curMonthAgo AND uid = :mUid ORDER BY msg_sub_type DESC, pushTime DESC")
    List<HomeMsg> queryActiveCards(long currentTimeStamp, long curMonthAgo, String mUid);

    /**
     * Acts only when the user has more than five type 0 rows. It then deletes every row after the
     * five newest by pushTime; for example, eight rows give offset 5 with limit 8, which removes
     * the three oldest.
     */
    @Query("DELETE FROM broadcastcard WHERE (SELECT count(msg_id) FROM broadcastcard WHERE msg_type  = 0 AND uid = :mUid) > 5 \n" +
            "AND msg_id in (SELECT msg_id from broadcastcard WHERE msg_type  = 0 AND uid = :mUid ORDER BY pushTime DESC \n" +
            "limit (select count(msg_id) from broadcastcard WHERE msg_type  = 0 AND uid = :mUid) offset 5)")
    void trimOldMsgs(String mUid);

    /**
     * A disappear_time of 0 marks a type 0 message that never expires, so it is returned as long
     * as its pushTime falls within the window.
     */
    @Query("SELECT * FROM broadcastcard WHERE msg_type  = 0 AND ((disappear_time != 0 AND :currentTimeStamp < disappear_time ) OR disappear_time == 0) \n" +
            "AND pushTime >= :curMonthAgo AND uid = :mUid ORDER BY pushTime DESC LIMIT 5")
    List<HomeMsg> queryTopCards(long currentTimeStamp, long curMonthAgo, String mUid);

    @Update
    void updateMsg(HomeMsg msg);

    @Query("SELECT * FROM broadcastcard WHERE msg_id  = :msgId AND disappear_time != 0 AND :currentTimeStamp < disappear_time AND pushTime >= :curMonthAgo AND uid = :mUid LIMIT 1")
    HomeMsg findActiveById(String msgId, long currentTimeStamp, long curMonthAgo, String mUid);

    @Query("SELECT COUNT(msg_id) FROM broadcastcard WHERE msg_type = :targetMsgType AND read = 0 AND pushTime >= :curMonthAgo AND uid = :mUid ORDER BY pushTime DESC")
    int countUnread(long curMonthAgo, String mUid, int targetMsgType);

    @Query("SELECT * FROM broadcastcard WHERE msg_type = :targetMsgType AND pushTime >= :curMonthAgo AND uid = :mUid ORDER BY pushTime DESC")
    List<HomeMsg> queryRecentMsgs(long curMonthAgo, String mUid,  int targetMsgType);
}
