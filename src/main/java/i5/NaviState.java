/*
 * Mutable holder for one navigation sample: the raw position with its speed, bearing and accuracy,
 * the order, session and route identifiers, the remaining distance and time, and the map-matched
 * position. The fields are public and start at preset defaults, many of them -1. timestamp is set
 * to the current time when the object is created. copyFrom overwrites one instance with another's
 * values, and setLatLng updates only the raw coordinates.
 */
package i5;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;

public class NaviState {

  public static final int TYPE_UNKNOWN = -1;
  public static final int TYPE_NONE = 0;
  public static final int TYPE_ACTIVE = 2;
  public int type = TYPE_UNKNOWN;
  public double latitude = 0.0D;
  public double longitude = 0.0D;
  public double speed = 0.0D;
  public double bearing = 0.0D;
  @Deprecated
  public double altitude = 0.0D;
  public double accuracy = 0.0D;
  public double distance = 0.0;
  public int sourceType = 0;

  public String orderId = null;
  public String sessionId = null;
  public String routeId = null;

  public long startTime = 0;

  /**
   * Evaluated once per construction; copyFrom replaces it with the source's time.
   */
  public long timestamp = HWSystem.currentTime();

  public float remainingDistance = -1;
  public float remainingTime = -1;

  public int routeVersion = -1;
  public int pointIndex = 0;
  public int mode = -1;

  public double matchedLatitude = -1;
  public double matchedLongitude = -1;

  public float matchDistance = -1;
  public float matchAccuracy = -1;

  public int roadClass = -1;

  public boolean isOffRoute = false;

  // altitude and pointIndex are not copied
  public void copyFrom(NaviState params) {
    // The string fields end up pointing to the same objects as the source's, and a null argument
    // throws NullPointerException.
    type = params.type;
    latitude = params.latitude;
    longitude = params.longitude;
    speed = params.speed;
    bearing = params.bearing;
    accuracy = params.accuracy;
    sourceType = params.sourceType;
    sessionId = params.sessionId;
    orderId = params.orderId;
    routeId = params.routeId;
    distance = params.distance;
    startTime = params.startTime;
    routeVersion = params.routeVersion;
    remainingTime = params.remainingTime;
    remainingDistance = params.remainingDistance;
    mode = params.mode;
    timestamp = params.timestamp;

    matchedLatitude = params.matchedLatitude;
    matchedLongitude = params.matchedLongitude;

    matchDistance = params.matchDistance;
    matchAccuracy = params.matchAccuracy;
    roadClass = params.roadClass;
    isOffRoute = params.isOffRoute;
  }

  /**
   * Matched coordinates and all other fields keep their values; latlng must be non-null.
   */
  public void setLatLng(LatLng latlng) {
    latitude = latlng.latitude;
    longitude = latlng.longitude;
  }

}
