/*
 * Declares the Room operations that save, list, look up by host and remove DNS records in the
 * dns_record table.
 */
package app.dns

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.didiglobal.lolly.data.DnsRecord

/**
 * Data access object for resolved DNS records stored on disk.
 *
 */
@Dao
interface DnsRecordDao {

    /**
     * With REPLACE, inserting a record whose primary key already exists overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DnsRecord)

    @Query("SELECT * FROM dns_record ORDER BY host ASC")
    fun getAll(): List<DnsRecord>?

    @Query("SELECT * FROM dns_record WHERE host = :host")
    fun findByHost(host: String): DnsRecord?

    @Delete
    fun delete(entity: DnsRecord)

}
