/*
 * Checks whether the model reported for the current device is in a fixed allow-list.
 */
package sy;

import s30.DeviceInfo;

//supported device models
public class DeviceSupport {
    public static final String SUPPORTED_MODEL = "OPPO R9m";
    public static final String[] SUPPORTED_MODELS = {
            SUPPORTED_MODEL
    };
    public static boolean isSupportedDevice(){
        String deviceModel = DeviceInfo.getDeviceModel();
        // Compares against each listed model with an exact, case-sensitive match, and returns
        // false when none matches.
        for(String model : SUPPORTED_MODELS){
            if(deviceModel.equals(model)){
                return true;
            }
        }
        return false;
    }
}
