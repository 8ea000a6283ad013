package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApolloSwitchesTest {

    private static final String PICKUP = "map_alter_pickup_point_510";

    @Test
    public void readsExperimentParamsOfTheShippedConfig() {
        assertEquals("0.05", ApolloSwitches.INSTANCE.getExperimentParam(PICKUP, "max_range", "x"));
        assertEquals(17f, ApolloSwitches.INSTANCE.getExperimentParam(
                "map_dropoff_confirm_bestview_maplevel_Android", "normal_maplevel", 15f), 0f);
        // number from a string param, and the default for a missing param
        assertEquals(0.05, ApolloSwitches.INSTANCE.getExperimentParam(PICKUP, "max_range", 1.0), 1e-9);
        assertEquals(Integer.valueOf(9), ApolloSwitches.INSTANCE.getExperimentParam(PICKUP, "none", 9));
        // a toggle without experiment gives the default
        assertEquals("d", ApolloSwitches.INSTANCE.getExperimentParam("gray_map_logo_view", "k", "d"));
    }

    @Test
    public void switchesAndParamsJson() throws Exception {
        assertTrue(ApolloSwitches.INSTANCE.isSwitchOn("gray_map_logo_view"));
        assertFalse(ApolloSwitches.INSTANCE.isSwitchOn("hhdriver_h5_common_params_report"));
        assertFalse(ApolloSwitches.INSTANCE.isSwitchOn("not_shipped_toggle"));

        JSONObject params = ApolloSwitches.INSTANCE.getParams(PICKUP);
        assertEquals("0.01", params.getString("middle_range"));
        assertEquals(0, ApolloSwitches.INSTANCE.getParams("gray_map_logo_view").length());
    }
}
