/*
 * Reads feature toggles and their experiment parameters through the Apollo SDK. isEnabled returns
 * the toggle's allow flag, while getValue returns the caller's default whenever the toggle or its
 * experiment is null.
 */
package df0;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloToggles {
    public static final String APOLLO_TAG = "Resample_apollo_tag";

    /**
     * 读取开关状态
     * @param toggleName 开关名称
     */
    public static boolean isEnabled(String toggleName) {
        return Apollo.getToggle(toggleName).allow();
    }

    /**
     * 读取参数
     */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(String toggleName, String paramName, T dftValue) {

        // The default stays the result unless both lookups succeed; it is also handed to getParam
        // as that call's fallback.
        T t = dftValue;

        IToggle toggle = Apollo.getToggle(toggleName);
        if (toggle != null) {
            IExperiment experiment = toggle.getExperiment();
            if (experiment != null) {
                t = experiment.getParam(paramName, dftValue);
            }
        }

        return t;
    }
}
