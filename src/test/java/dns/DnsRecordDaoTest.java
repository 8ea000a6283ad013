/*
 * Exercises the DNS record DAO against an in-memory Room database, together with the JSON type
 * converters it relies on. JUnit makes a new test instance per method, so each test gets its own
 * database from the field initializer, and the @After step closes it. Inserting a host that
 * already exists replaces its row, getAll returns a.test first even though it was inserted second,
 * and delete matches on the host alone.
 */
package dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.didiglobal.lolly.data.DnsRecord;
import com.didiglobal.lolly.data.IpRecord;
import com.didiglobal.lolly.db.LollyDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import database.TypeConverters;

/** The DNS record store on the app's SQLite, its lists kept as JSON by the type converters. */
@RunWith(RobolectricTestRunner.class)
public class DnsRecordDaoTest {

    private final LollyDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LollyDatabase.class)
            .allowMainThreadQueries().build();
    private final DnsRecordDao dao = db.dnsRecordDao();

    @After
    public void close() {
        db.close();
    }

    @Test
    public void insertsFindsListsReplacesAndDeletesRecords() {
        dao.insert(record("b.test", "10.0.0.2"));
        dao.insert(record("a.test", "10.0.0.1"));
        assertEquals("10.0.0.2", dao.findByHost("b.test").ips.get(0).ip);
        assertEquals("a.test", dao.getAll().get(0).host);
        // The same host again replaces the row rather than adding one, so the count below stays 2.
        dao.insert(record("b.test", "10.0.0.9"));
        assertEquals("10.0.0.9", dao.findByHost("b.test").ips.get(0).ip);
        assertEquals(2, dao.getAll().size());
        // The IP here differs from the stored one, so only the host decides which row is removed.
        dao.delete(record("b.test", "ignored"));
        assertNull(dao.findByHost("b.test"));
        assertEquals(1, dao.getAll().size());
    }

    @Test
    public void convertersStoreNullAsEmptyAndReadBadTextAsEmpty() {
        // A null list is written as an empty string, and unparsable text reads back as an empty
        // list rather than throwing.
        assertEquals("", TypeConverters.ipRecordsToJson(null));
        assertTrue(TypeConverters.jsonToIpRecords("{not json").isEmpty());
        assertTrue(TypeConverters.jsonToStringList(null).isEmpty());
        assertEquals(List.of("x", "y"), TypeConverters.jsonToStringList(TypeConverters.stringListToJson(List.of("x", "y"))));
        assertEquals("v", TypeConverters.jsonToMap("{\"k\":\"v\"}").get("k"));
    }

    private static DnsRecord record(String host, String ip) {
        DnsRecord record = new DnsRecord();
        record.host = host;
        record.ips = List.of(new IpRecord(ip, 4));
        record.ttl = 60;
        return record;
    }
}
