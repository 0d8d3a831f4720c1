/*
 * Runs HomeMsgDao against an in-memory Room database. It stores eight messages for user u with
 * push times 1000 to 8000 and one for user v, trims u's messages, then checks which ones remain
 * and how many are unread.
 */
package zi;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message cards stored per user in the broadcastcard table, trimmed to the newest five. */
@RunWith(RobolectricTestRunner.class)
public class HomeMsgDaoTest {

    private static HomeMsg msg(String id, String uid, long pushTime, boolean read) {
        HomeMsg m = new HomeMsg();
        m.mMsgId = id;
        m.mUid = uid;
        m.pushTime = pushTime;
        m.mRead = read;
        return m;
    }

    @Test
    public void trimKeepsTheFiveNewestOfTheUserAndCountsTheirUnread() {
        HomeMsgDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HomeMsgDatabase.class)
                .allowMainThreadQueries().build();
        HomeMsgDao dao = db.homeMsgDao();
        for (int i = 1; i <= 8; i++) {
            // Even i marks a message read, so m2, m4, m6 and m8 are read and the odd ones unread.
            dao.insert(msg("m" + i, "u", i * 1000L, i % 2 == 0));
        }
        dao.insert(msg("other", "v", 1L, false));

        dao.trimOldMsgs("u");

        // Results come newest first, so m8 down to m4 (push times 8000 to 4000) remain and m1 to
        // m3 are gone.
        List<HomeMsg> left = dao.queryRecentMsgs(0, "u", 0);
        assertEquals(5, left.size());
        for (int i = 0; i < 5; i++) {
            assertEquals("m" + (8 - i), left.get(i).mMsgId);
        }
        assertEquals(2, dao.countUnread(0, "u", 0)); // m5 and m7
        // Trimming u leaves v's single message untouched.
        assertEquals(1, dao.queryRecentMsgs(0, "v", 0).size());
        db.close();
    }
}
