/*
 * Writes two DNS records into an in-memory Room database and reads them back through the DAO, both
 * by host and as a full list; the test builds the database itself and closes it at the end.
 */
package app.dns;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.didiglobal.lolly.data.DnsRecord;
import com.didiglobal.lolly.data.IpRecord;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resolved DNS records stored in the dns_record table and read back by host. */
@RunWith(RobolectricTestRunner.class)
public class DnsRecordDaoTest {

    @Test
    public void insertedRecordIsFoundByHostAndListedSortedByHost() {
        // An in-memory database starts empty for each test, and main-thread queries are allowed
        // because the test calls the DAO directly on its own thread.
        DnsDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DnsDatabase.class)
                .allowMainThreadQueries().build();
        DnsRecordDao dao = db.dnsRecordDao();
        // b.com goes in first, so the a.com-first order from getAll comes from sorting by host,
        // not from insertion order.
        dao.insert(new DnsRecord("b.com", 60, Collections.emptyList()));
        dao.insert(new DnsRecord("a.com", 300, Collections.singletonList(new IpRecord("1.2.3.4", 4))));

        DnsRecord found = dao.findByHost("a.com");
        assertEquals(300, found.getTtl());
        // Comparing against a freshly built IpRecord passes only if IpRecord compares by value.
        assertEquals(Collections.singletonList(new IpRecord("1.2.3.4", 4)), found.getIps());
        List<DnsRecord> all = dao.getAll();
        assertEquals("a.com", all.get(0).getHost());
        assertEquals("b.com", all.get(1).getHost());
        db.close();
    }
}
