/*
 * Checks the two events CalnoTo sends, reading the attributes recorded for each event name.
 */
package calnoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.OmegaLog;

@RunWith(RobolectricTestRunner.class)
public class CalnoToTest {

    @Test
    public void kickoffReportCarriesSceneAndNullParams() throws Exception {
        // A null params argument is sent as an explicit JSON null, so the key is present and
        // isNull is true.
        CalnoTo.report(3, null);
        JSONObject attrs = OmegaLog.lastAttrs("tech_kickoff_report");
        assertEquals(3, attrs.getInt("scene"));
        assertTrue(attrs.has("params"));
        assertTrue(attrs.isNull("params"));
    }

    @Test
    public void loginReportIsSent() throws Exception {
        CalnoTo.reportLogin();
        assertNotNull(OmegaLog.lastAttrs("hh_driver_login_en"));
    }
}
