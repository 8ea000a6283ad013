/*
 * Checks that ApolloSwitches reads switch states and experiment parameters from the config shipped
 * with the app. PICKUP is on and has string parameters. A toggle with no experiment gives the
 * caller's default and an empty parameter object.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApolloSwitchesTest {

    private static final String PICKUP = "map_alter_pickup_point_510";

    @Test
    public void switchesAndExperimentParamsComeFromTheShippedConfig() throws Exception {
        assertTrue(ApolloSwitches.INSTANCE.isSwitchOn(PICKUP));
        // "x" is the fallback; max_range exists, so it is not used.
        assertEquals("0.05", ApolloSwitches.INSTANCE.getExperimentParam(PICKUP, "max_range", "x"));
        assertEquals("0.01", ApolloSwitches.INSTANCE.getParams(PICKUP).getString("middle_range"));
    }

    @Test
    public void aToggleWithoutExperimentGivesTheDefaultAndEmptyParams() {
        assertEquals("d", ApolloSwitches.INSTANCE.getExperimentParam("gray_map_logo_view", "k", "d"));
        // getParams gives an empty object here rather than null.
        assertEquals(0, ApolloSwitches.INSTANCE.getParams("gray_map_logo_view").length());
    }
}
