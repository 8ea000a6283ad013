/*
 * Room DAO for the dns_record table: inserts, deletes, looks up one record by host (null when
 * absent), and lists all records sorted by host.
 */
package dns

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.didiglobal.lolly.data.DnsRecord

@Dao
interface DnsRecordDao {
    /**
     * A conflicting row is removed and this record inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: DnsRecord)

    @Delete
    fun delete(entity: DnsRecord)

    @Query("SELECT * FROM dns_record WHERE host = :host")
    fun findByHost(host: String): DnsRecord?

    @Query("SELECT * FROM dns_record ORDER BY host ASC")
    fun getAll(): List<DnsRecord>?
}
