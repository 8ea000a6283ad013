/*
 * Keeps a short rolling history of GGA sentences and derives HDOP when the newest one matches a
 * reference Location. parse stores matching sentences through addMessage, and setLastLocation sets
 * the reference. getHdop converts the newest sentence's coordinates and returns its HDOP field
 * only if both agree with the reference, otherwise -1. reset clears both.
 */
package flp;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import geo.GeoConverter;

import java.util.concurrent.CopyOnWriteArrayList;

public class NmeaParser {
    public static final int MAX_MESSAGES = 5;
    public Context context = null;
    public CopyOnWriteArrayList<NmeaMessage> messages = new CopyOnWriteArrayList<>();
    public Location lastLocation;

    public NmeaParser(Context context) {
        this.context = context;
    }

    /**
     * Turns NMEA ddmm.mmmm into decimal degrees: whole hundreds give degrees and the remainder is
     * minutes over 60. For example, 3110.5 becomes 31 + 10.5/60 = 31.175.
     */
    public final double convertToDegrees(double raw) {
        double ret = 0.0D;
        int firstTwoDigits = (int) (raw / 100.0D);
        double nexTwoDigits = raw - (double) (firstTwoDigits * 100);
        ret = (double) firstTwoDigits + nexTwoDigits / 60.0D;
        return ret;
    }

    public void parse(String nmea, long timestamp) {
        if (nmea == null) {
            return;
        }
        if (nmea.startsWith("$G")) {
            try {
                String[] strings = nmea.split(",");
                String type = strings[0];
                // For the token "$GPGGA", characters 3 to 5 are "GGA". A shorter token throws, the
                // catch swallows it, and the sentence is dropped.
                String sub = type.substring(3, 6);
                if ("GGA".equals(sub)) {
                    addMessage(messages, nmea, timestamp);
                }
            } catch (Exception e) {
                // 忽略
            }
        }
    }

    /**
     * After reset, getHdop returns -1 until both a sentence and a reference location are supplied
     * again.
     */
    public synchronized void reset() {
        messages.clear();
        lastLocation = null;
    }

    public void setLastLocation(Location location) {
        lastLocation = location;
    }

    public final void addMessage(CopyOnWriteArrayList<NmeaMessage> messages, String message, long timestamp) {
        // The oldest entry is removed only when the list already holds more than MAX_MESSAGES,
        // then the new one is appended, so a full list stays at six entries.
        if (messages.size() > MAX_MESSAGES) {
            messages.remove(0);
        }
        // callbackTime is the wall clock when the sentence is stored; timestamp is the value
        // passed to parse.
        NmeaMessage nmeaMessage = new NmeaMessage(System.currentTimeMillis(), timestamp, message);
        messages.add(nmeaMessage);
    }

    public NmeaMessage getLastMessage() {
        if (messages.size() > 0) {
            return messages.get(messages.size() - 1);
        }
        return null;
    }

    public float getHdop() {
        Location location = lastLocation;
        NmeaMessage nmeaMessage = getLastMessage();
        // Returns -1 when no sentence has been stored or no reference Location has been set.
        if (nmeaMessage == null) {
            return -1;
        }

        String message = nmeaMessage.getMessage();
        if (location == null) {
            return -1;
        }
        try {
            String[] parts = message.split(",");
            // In a GGA sentence, field 2 is latitude, 3 its N/S hemisphere, 4 longitude, 5 its E/W
            // hemisphere and 8 the HDOP.
            String latitude = parts[2];
            String longitude = parts[4];
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                //1. 说明是可用的值，接下来解析经纬度
                double longitudeD = Double.parseDouble(longitude);
                longitudeD = convertToDegrees(longitudeD);

                double latitudeD = Double.parseDouble(latitude);
                latitudeD = convertToDegrees(latitudeD);

                String ns = parts[3];
                // A southern or western hemisphere makes the coordinate negative. An empty
                // hemisphere field throws at charAt, which leads to -1.
                if ('S' == ns.charAt(0)) {
                    latitudeD = -latitudeD;
                }

                String we = parts[5];
                if ('W' == we.charAt(0)) {
                    longitudeD = -longitudeD;
                }
                // The converted pair comes back as longitude at index 0 and latitude at index 1,
                // and it is this pair that is compared with lastLocation.
                double[] longLati = GeoConverter.convert(longitudeD, latitudeD);
                longitudeD = longLati[0];
                latitudeD = longLati[1];

                double diff = Math.abs(latitudeD - location.getLatitude());
                // Both coordinates must be within 0.000001 degrees of lastLocation; otherwise the
                // HDOP is not returned.
                if (diff < 0.000001) {
                    diff = Math.abs(longitudeD - location.getLongitude());
                    if (diff < 0.000001) {
                        //为同一个经纬度
                        String hdop = parts[8];
                        if (!TextUtils.isEmpty(hdop)) {
                            Float TT = Float.parseFloat(hdop);
                            return TT;
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // Reached for any mismatch, empty field, parse failure or short sentence.
        return -1;
    }

    // Nmea信息类
    public static class NmeaMessage {
        public long timestamp;
        public long callbackTime;
        public String message;

        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                    "callbackTime=" + callbackTime +
                    ", timestamp=" + timestamp +
                    ", message='" + message + '\'' +
                    '}';
        }
    }
}
