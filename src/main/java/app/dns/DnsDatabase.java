/*
 * A Room database at schema version 1 with schema export off. Records are read and written through
 * the DAO that dnsRecordDao returns.
 */
package app.dns;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.didiglobal.lolly.data.DnsRecord;

/** The database of resolved DNS records: the table "dns_record", its list column through Converters. */
@Database(entities = {DnsRecord.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class DnsDatabase extends RoomDatabase {
    public abstract DnsRecordDao dnsRecordDao();
}
