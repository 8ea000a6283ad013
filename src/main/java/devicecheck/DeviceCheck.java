package devicecheck;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;

import java.util.ArrayList;
import java.util.List;

/**
 * The device check's switch and the app packages it is off for (a feature toggle whose param
 * "black_pkgs" lists them, comma-separated).
 */
public class DeviceCheck {

    public static final String TOGGLE_DEVICE_CHECK = "device_support_check";

    public static boolean isEnable() {
        return Apollo.getToggle(TOGGLE_DEVICE_CHECK, true).allow();
    }

    public static List<String> getBlackPkgs() {
        List<String> pkgs = new ArrayList<>();
        IExperiment experiment = Apollo.getToggle(TOGGLE_DEVICE_CHECK, true).getExperiment();
        String value = experiment == null ? "" : experiment.getParam("black_pkgs", "");
        for (String pkg : value.split(",")) {
            if (!pkg.trim().isEmpty()) {
                pkgs.add(pkg.trim());
            }
        }
        return pkgs;
    }
}
