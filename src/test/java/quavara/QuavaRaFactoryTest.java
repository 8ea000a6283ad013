/*
 * Checks which storage the factory builds from its static config, and that values outlive the
 * storage object when a new one is made with the same name. createStorage reads
 * QuavaRaFactory.config, so create sets it first, and the @After method resets it to
 * createDefaultConfig(). Type 1 gives SharedPreferencesStorage, and a type 2 storage takes over
 * and empties the shared preferences of its name.
 */
package quavara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.didi.sdk.business.api.StorageApi;
import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage;
import com.didi.sdk.foundation.storage.core.impl.SharedPreferencesStorage;
import com.didichuxing.pkg.download.pojo.UpdateBean;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class QuavaRaFactoryTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreStartConfig() {
        // config is static, so without this reset one test's storage type would carry into the
        // next.
        QuavaRaFactory.config = QuavaRaFactory.createDefaultConfig();
    }

    /**
     * Sets a config with the given type, the two flags fixed at false and true, then creates a
     * storage with that name from a new factory.
     */
    private StorageApi.Storage create(int type, String name) {
        QuavaRaFactory.config = new StorageConfig(app, false, type, true);
        return new QuavaRaFactory().createStorage(name);
    }

    @Test
    public void startMakesMmkvStoragesWhoseValuesOutliveTheObject() {
        // The start (DriverApplication) ran init; on this API level the type is MMKV.
        StorageApi.Storage storage = new QuavaRaFactory().createStorage("kv_start");
        assertTrue(storage instanceof MmkvStorage);
        // The setters chain, and commit has already called its callback with true by the time it
        // returns.
        storage.setInt("i", 7).setLong("l", 8L).setBoolean("b", true).setFloat("f", 1.5f)
                .setString("s", "text").setObject("o", new ArrayList<>(Arrays.asList("a", "b")))
                .setParcelable("p", new UpdateBean.PkgsBean("k1", "img"));
        AtomicBoolean done = new AtomicBoolean();
        storage.commit(done::set);
        assertTrue(done.get());

        // A new storage object with the same name reads every value back, including the list and
        // the parcelable; a key never set gives the default.
        StorageApi.Storage again = new QuavaRaFactory().createStorage("kv_start");
        assertEquals(7, again.getInt("i", 0));
        assertEquals(8L, again.getLong("l", 0));
        assertTrue(again.getBoolean("b", false));
        assertEquals(1.5f, again.getFloat("f", 0f), 0f);
        assertEquals("text", again.getString("s", null));
        assertEquals(Arrays.asList("a", "b"), again.getObject("o", null));
        assertEquals(new UpdateBean.PkgsBean("k1", "img"),
                again.getParcelable("p", new UpdateBean.PkgsBean()));
        assertEquals("def", again.getString("missing", "def"));

        // After remove, contains is false and reads fall back to the default.
        again.remove("s");
        assertFalse(again.contains("s"));
        assertEquals("gone", again.getString("s", "gone"));
    }

    @Test
    public void otherStorageTypesGiveSharedPreferencesStorageThatKeepsValues() {
        StorageApi.Storage storage = create(1, "kv_sp");
        assertTrue(storage instanceof SharedPreferencesStorage);
        // The put methods store values without chaining; an Integer stored as an object comes back
        // as 42.
        storage.putString("s", "plain text");
        storage.putLong("l", 3L);
        storage.putObject("o", 42);

        StorageApi.Storage again = create(1, "kv_sp");
        assertEquals("plain text", again.getString("s", null));
        assertEquals(3L, again.getLong("l", 0));
        assertEquals(42, again.getObject("o", null));
    }

    @Test
    public void mmkvStorageTakesOverTheSharedPreferencesOfItsName() {
        StorageApi.Storage old = create(1, "kv_move");
        old.putString("token", "abc");
        old.putInt("count", 5);

        StorageApi.Storage moved = create(2, "kv_move");
        // The count is found in the new storage, moved over from the shared preferences of the
        // same name.
        assertEquals(5, moved.getInt("count", 0));
        // A plain-key string is read, then kept under the encoded key only.
        assertEquals("abc", moved.getString("token", null));
        MMKV store = MMKV.mmkvWithID("kv_move", MMKV.MULTI_PROCESS_MODE);
        assertFalse(store.containsKey("token"));
        // A second read still gives abc, now from the encoded key.
        assertEquals("abc", moved.getString("token", null));
        // Once moved, the shared preferences file of that name is left empty.
        assertTrue(app.getSharedPreferences("kv_move", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void parcelableMissingGivesNullAndPuttingNullRemovesIt() {
        StorageApi.Storage storage = create(2, "kv_parcel");
        // A missing parcelable gives null even though a default object is passed.
        assertNull(storage.getParcelable("none", new UpdateBean.PkgsBean()));
        storage.putParcelable("p", new UpdateBean.PkgsBean("k", null));
        // Putting null for an existing key removes it.
        storage.putParcelable("p", null);
        assertFalse(storage.contains("p"));
    }
}
