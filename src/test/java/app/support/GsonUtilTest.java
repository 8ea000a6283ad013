/*
 * Checks that GsonUtil.fromJson fills a class's fields from JSON keys of the same names, and that
 * null input gives null.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class GsonUtilTest {

    static class Pkg {
        String key;
        int version;
    }

    @Test
    public void parsesJsonIntoTheGivenClass() {
        Pkg pkg = GsonUtil.fromJson("{\"key\":\"a.zip\",\"version\":3}", Pkg.class);
        assertEquals("a.zip", pkg.key);
        assertEquals(3, pkg.version);
        assertNull(GsonUtil.fromJson(null, Pkg.class));
    }
}
