/*
 * Checks where the package cache files downloaded packages and the stream helpers it uses. A
 * package goes into a subfolder named after its type inside the cache dir, or straight into the
 * dir when the type is null. A package's zip goes to pkgs.zip in a temp folder named after the
 * package. A name or type that climbs out with .. is rejected with IllegalArgumentException.
 */
package j20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.didichuxing.pkg.download.pojo.UpdateBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PkgCacheTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDirs() {
        // The cache is a singleton that outlives each test instance, so both dirs are cleared
        // before every test to keep one test's dirs out of the next.
        PkgCache.INSTANCE.setCacheDir("");
        PkgCache.INSTANCE.setTempCacheDir("");
    }

    @Test
    public void packagesAreFiledByTypeInsideTheCacheDirs() {
        String cacheDir = PkgCache.INSTANCE.getCacheDir(app);
        assertEquals(new File(cacheDir, "img" + File.separator + "a.zip"),
                PkgCache.INSTANCE.getCacheFile(new UpdateBean.PkgsBean("a.zip", "img")));
        assertEquals(new File(cacheDir, "b.zip"),
                PkgCache.INSTANCE.getCacheFile(new UpdateBean.PkgsBean("b.zip", null)));
        File temp = new File(PkgCache.INSTANCE.getTempCacheDir(app), "c");
        assertEquals(new File(temp, "pkgs.zip"),
                PkgCache.INSTANCE.getPkgsZipFile(new UpdateBean.PkgsBean("c", "")));

        assertThrows(IllegalArgumentException.class,
                () -> PkgCache.INSTANCE.getCacheFile(new UpdateBean.PkgsBean("../x", null)));
        assertThrows(IllegalArgumentException.class,
                () -> PkgCache.INSTANCE.getCacheFile(new UpdateBean.PkgsBean("x", "../../pkgdownload2")));
    }

    @Test
    public void streamsAreCopiedAndReadWhole() throws Exception {
        // 20,000 bytes of data checks that copying and reading both return every byte.
        byte[] data = "x".repeat(20_000).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.INSTANCE.copyTo(new ByteArrayInputStream(data), out);
        assertEquals(20_000, out.size());
        // A size hint of 0 still reads the whole stream.
        assertEquals(20_000, StreamUtils.INSTANCE.readBytes(new ByteArrayInputStream(data), 0).length);
        // The hint of 3 is shorter than the text, and é takes two UTF-8 bytes, yet the string
        // decodes whole.
        assertEquals("héllo", StreamUtils.INSTANCE.readString(
                new ByteArrayInputStream("héllo".getBytes(StandardCharsets.UTF_8)), 3, "UTF-8"));
        // Closing null must not throw.
        StreamUtils.INSTANCE.closeQuietly(null);
    }
}
