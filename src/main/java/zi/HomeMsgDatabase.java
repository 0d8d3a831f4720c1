/*
 * Room supplies the implementations of this class and of homeMsgDao; exportSchema false means no
 * schema file is written.
 */
package zi;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

/** The database of the home screen's message cards: the table "broadcastcard". */
@Database(entities = {HomeMsg.class}, version = 1, exportSchema = false)
public abstract class HomeMsgDatabase extends RoomDatabase {
    public abstract HomeMsgDao homeMsgDao();
}
