/*
 * Exercises the singleton MMKVUtils package store: packages are stored and read by name, and
 * initialize() moves entries from the "downloadpkg" MMKV store into the JSON store. The singleton
 * keeps its data between tests, so each test clears it first.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didichuxing.pkg.download.pojo.UpdateBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MMKVUtilsTest {

    @Test
    public void storeOpenedAtStartKeepsPackagesByKey() {
        MMKVUtils.INSTANCE.clearAll();
        MMKVUtils.INSTANCE.putPkg(new UpdateBean.PkgsBean("a.zip", "img"));
        MMKVUtils.INSTANCE.putPkg(new UpdateBean.PkgsBean("b.zip", null));
        // A package with an empty name is skipped, which leaves two entries.
        MMKVUtils.INSTANCE.putPkg(new UpdateBean.PkgsBean("", "skipped"));

        assertEquals(new UpdateBean.PkgsBean("a.zip", "img"), MMKVUtils.INSTANCE.getPkg("a.zip"));
        HashMap<String, UpdateBean.PkgsBean> all = MMKVUtils.INSTANCE.getAllPkgs();
        assertEquals(2, all.size());
        // A null type survives the round trip as null.
        assertNull(all.get("b.zip").getType());

        // Removal matches the name only, so a bean whose type differs still removes the entry.
        MMKVUtils.INSTANCE.removePkg(new UpdateBean.PkgsBean("a.zip", null));
        assertNull(MMKVUtils.INSTANCE.getPkg("a.zip"));
        MMKVUtils.INSTANCE.clearAll();
        assertTrue(MMKVUtils.INSTANCE.getAllPkgs().isEmpty());
    }

    @Test
    public void initializeMovesTheOldParcelStoreIntoTheJsonStoreOnce() {
        MMKVUtils.INSTANCE.clearAll();
        MMKV legacy = MMKV.mmkvWithID("downloadpkg");
        legacy.encode("old.zip", new UpdateBean.PkgsBean("old.zip", "font"));

        // initialize() returns null here, and the old entry is readable afterwards through getPkg.
        assertNull(MMKVUtils.INSTANCE.initialize());
        assertEquals(new UpdateBean.PkgsBean("old.zip", "font"), MMKVUtils.INSTANCE.getPkg("old.zip"));
        // The legacy store is emptied once its entries are copied.
        assertEquals(0, legacy.allKeys().length);

        // The JSON store already holds data: later legacy entries are not copied.
        legacy.encode("late.zip", new UpdateBean.PkgsBean("late.zip", null));
        MMKVUtils.INSTANCE.initialize();
        assertNull(MMKVUtils.INSTANCE.getPkg("late.zip"));
        assertFalse(MMKVUtils.INSTANCE.getAllPkgs().containsKey("late.zip"));
    }
}
