/*
 * Holds fixed scene name strings. Most values are their field name with a capitalized first
 * letter. The exception is sfcTravelDetailScene, whose value is "HHSfcTravelDetail", so read the
 * constants rather than deriving values from field names.
 */
package s8;

/**
 * 业务场景名称
 *
 */

public final class SceneNames {
    public static final String waitScene = "WaitScene";
    public static final String prospectWaitScene = "ProspectWaitScene";
    public static final String sendOffScene = "SendOffScene";
    public static final String prospectTripScene = "ProspectTripScene";
    public static final String pickUpScene = "PickUpScene";
    public static final String sendOffExScene = "SendOffExScene";
    public static final String selfNavScene = "SelfNavScene";
    public static final String playOrderScene = "PlayOrderScene";
    public static final String carPoolWaitScene = "CarPoolWaitScene";
    public static final String carPoolTripScene = "CarPoolTripScene";
    public static final String sfcTravelDetailScene = "HHSfcTravelDetail";
}
