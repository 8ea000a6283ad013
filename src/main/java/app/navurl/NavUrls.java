/*
 * Holds the navigation service endpoints as mutable static strings. Each endpoint is a fixed path
 * appended to one of two bases, baseUrl or dolphinBaseUrl. The static block picks both bases,
 * using the test address when the test-URL switch is on, and then builds every endpoint.
 * switchNavUrl later rebases through applyEnv or refreshDefaultUrls, but these rebuild only the
 * baseUrl-derived endpoints. Callers read the fields directly, so a read made before a switch and
 * one made after it can differ.
 */
package app.navurl;

import com.didi.hawaii.log.HWLog;
import com.didi.map.common.ApolloHawaii;
import com.didi.map.constant.UrlEnv;

public class NavUrls {

  public static final String ALT_API_BASE = "https://api-alt.example";
  public static final String DEFAULT_API_BASE = "https://api-primary.example";

  /**
   * Base for most endpoints. switchNavUrl reassigns it, so the derived fields must be rebuilt
   * after every change.
   */
  public static String baseUrl;

  public static String driverOrderRouteUrl;
  public static String driverOrderRouteConsistencyUrl;

  public static String passengerOrderRouteUrl;

  public static String driverCoreRouteUrl;
  public static String driverOrderCoreRouteUrl;

  public static String drawLineUrl;

  /**
   * Base for the v2 traffic and self-driving endpoints; only the test-URL branches replace it.
   */
  public static String dolphinBaseUrl = "https://route-gateway.example";

  public static String driverSelfDrivingUrl;
  public static String driverSelfDrivingRouteViewUrl;
  public static String driverTrafficUrl;

  public static String selfDrivingUrl;
  public static String selfDrivingRouteViewUrl;


  //TRAFFIC API
  public static String trafficUrl;
  public static String trafficV2Url;
  public static String trafficRenderUrl = "https://traffic-render.example";

  //ROUTE API
  public static String routeUrl;

  //MAP API
  public static String naviMapUrl;

  public static String orderRoutePath = "/navi/v1/driver/orderroute/";

  public static String enlargePicUrl;
  /**
   * Final, so it is assigned once in the static block and keeps the baseUrl chosen at class load
   * after any later switch.
   */
  public static final String enlargePicMixUrl;

  public static String crossMapUrl;

  public static String dynamicEnlargePicUrl;

  public static String dynamicTileUrl;

  /**
   * True at load and after applyEnv(true) outside test mode; applyEnv(false) and the KE_QI switch
   * set it false, and test mode leaves it unchanged.
   */
  public static boolean isDefaultEnv = true;

  static {
    baseUrl = DEFAULT_API_BASE;
    if (ApolloHawaii.isUseTestUrl()) {
      String ip = ApolloHawaii.getTestUrlIP();
      // An empty test address falls back to the fixed test host for both bases; any other value,
      // with or without an https prefix, becomes both bases as is.
      if (ip.equals("")) {
        baseUrl = "https://api-test.example";
        dolphinBaseUrl = "https://api-test.example";
      } else {
        if (ip.startsWith("https")) {
          baseUrl = ApolloHawaii.getTestUrlIP();
          dolphinBaseUrl = ApolloHawaii.getTestUrlIP();
        } else {
          baseUrl = ApolloHawaii.getTestUrlIP();
          dolphinBaseUrl = ApolloHawaii.getTestUrlIP();
        }
      }
    }

    drawLineUrl = baseUrl + "/navi/drawline/";

    driverOrderRouteUrl = baseUrl + orderRoutePath;

    driverOrderRouteConsistencyUrl = baseUrl + "/navi/v1/driver/orderroute/consistency/";

    passengerOrderRouteUrl = baseUrl + "/navi/v1/passenger/orderroute/";

    trafficUrl = baseUrl + "/navi/v1/traffic/";

    trafficV2Url = dolphinBaseUrl + "/navi/v2/traffic";

    driverCoreRouteUrl = baseUrl + "/navi/v1/driver/coreroute/";

    routeUrl = baseUrl + "/navi/v1/route/";

    naviMapUrl = baseUrl + "/map/navi/";

    driverOrderCoreRouteUrl = baseUrl + "/navi/v1/driver/order/coreroute/";

    dynamicEnlargePicUrl = baseUrl + "/v1/DynamicEnLargePic";

    selfDrivingUrl = dolphinBaseUrl + "/navi/v2/selfdriving";

    // enlargePicUrl and crossMapUrl use DEFAULT_API_BASE, so no environment or test switch moves
    // them.
    enlargePicUrl = getEnlargePicUrl();

    crossMapUrl = DEFAULT_API_BASE + "/map/crossmap";

    // Runs after baseUrl is settled because getEnlargePicMixUrl reads it when its own test switch
    // is off.
    enlargePicMixUrl = getEnlargePicMixUrl();

    selfDrivingRouteViewUrl = dolphinBaseUrl + "/navi/v2/selfdriving/routeview";

    driverSelfDrivingUrl = dolphinBaseUrl + "/navi/v2/driver/selfdriving";

    driverSelfDrivingRouteViewUrl = dolphinBaseUrl + "/navi/v2/driver/selfdriving/routeview";

    driverTrafficUrl = dolphinBaseUrl + "/navi/v2/driver/traffic";

    dynamicTileUrl = getDynamicTileUrl();
  }

  public static String getEnlargePicUrl() {
    return DEFAULT_API_BASE + "/map/enlargepic";
  }

  public static void switchNavUrl(UrlEnv env) {
    logNav("switchNavUrl:" + env);

    // Only these three environments change anything; any other value, null included, is only
    // logged.
    if (UrlEnv.HUA_XIAO_ZHU == env) {
      applyEnv(true);
    } else if (UrlEnv.HONG_HU == env) {
      applyEnv(false);
    } else if (UrlEnv.KE_QI == env) {
      // KE_QI skips the test-URL check, so it replaces baseUrl even in test mode and leaves
      // dolphinBaseUrl as it is.
      baseUrl = ALT_API_BASE;
      isDefaultEnv = false;
      refreshDefaultUrls();
    }
  }

  public static String getEnlargePicMixUrl() {
    // Its own switch, separate from the general test-URL one, points only this endpoint at the
    // test host.
    if (ApolloHawaii.isUseTestUrlEnlargeV4()) {
      return "https://api-test.example" + "/navi/v1/driver/enlargepicmix";
    }
    return baseUrl + "/navi/v1/driver/enlargepicmix";
  }

  /**
   * Rebuilds the baseUrl-derived endpoints from the current baseUrl, so it must run after baseUrl
   * is assigned.
   */
  public static void refreshDefaultUrls() {
    drawLineUrl = baseUrl + "/navi/drawline/";

    driverOrderRouteUrl = baseUrl + "/navi/v1/driver/orderroute/";

    driverOrderRouteConsistencyUrl = baseUrl + "/navi/v1/driver/orderroute/consistency/";

    driverOrderRouteConsistencyUrl = baseUrl + "/navi/v1/driver/orderroute/consistency/";
    passengerOrderRouteUrl = baseUrl + "/navi/v1/passenger/orderroute/";

    trafficUrl = baseUrl + "/navi/v1/traffic/";

    driverCoreRouteUrl = baseUrl + "/navi/v1/driver/coreroute/";
    driverCoreRouteUrl = baseUrl + "/navi/v1/driver/coreroute/";

    naviMapUrl = baseUrl + "/map/navi/";

    dynamicEnlargePicUrl = baseUrl + "/v1/DynamicEnLargePic";

    enlargePicUrl = getEnlargePicUrl();

    dynamicTileUrl = getDynamicTileUrl();
  }

  /**
   * With the test switch on, the test address wins over isDefault; otherwise both choices use
   * DEFAULT_API_BASE and differ only in isDefaultEnv.
   */
  public static void applyEnv(boolean isDefault) {
    if (ApolloHawaii.isUseTestUrl()) {
      String ip = ApolloHawaii.getTestUrlIP();
      if (ip.equals("")) {
        baseUrl = "https://api-test.example";
        // dolphinBaseUrl changes here, but the endpoints built from it are not rebuilt by this
        // method.
        dolphinBaseUrl = "https://api-test.example";
      } else {
        if (ip.startsWith("https")) {
          baseUrl = ApolloHawaii.getTestUrlIP();
          dolphinBaseUrl = ApolloHawaii.getTestUrlIP();
        } else {
          baseUrl = ApolloHawaii.getTestUrlIP();
          dolphinBaseUrl = ApolloHawaii.getTestUrlIP();
        }
      }
    } else if (isDefault) {
      baseUrl = DEFAULT_API_BASE;
      isDefaultEnv = true;
    } else {
      baseUrl = DEFAULT_API_BASE;
      isDefaultEnv = false;
    }
    drawLineUrl = baseUrl + "/navi/drawline/";

    driverOrderRouteUrl = baseUrl + "/navi/v1/driver/orderroute/";

    driverOrderRouteConsistencyUrl = baseUrl + "/navi/v1/driver/orderroute/consistency/";

    driverOrderRouteConsistencyUrl = baseUrl + "/navi/v1/driver/orderroute/consistency/";
    passengerOrderRouteUrl = baseUrl + "/navi/v1/passenger/orderroute/";

    trafficUrl = baseUrl + "/navi/v1/traffic/";

    driverCoreRouteUrl = baseUrl + "/navi/v1/driver/coreroute/";
    driverCoreRouteUrl = baseUrl + "/navi/v1/driver/coreroute/";

    naviMapUrl = baseUrl + "/map/navi/";

    dynamicEnlargePicUrl = baseUrl + "/v1/DynamicEnLargePic";

    enlargePicUrl = getEnlargePicUrl();

    dynamicTileUrl = getDynamicTileUrl();
  }

  public static String getDynamicTileUrl() {
    return "https://traffic-render.example/dynamic/tile2";
  }


  public static void logNav(String str) {
    HWLog.log("NavUrls", str);
  }
}
