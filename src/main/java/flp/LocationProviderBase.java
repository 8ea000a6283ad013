package flp;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

/**
 * Base for location sources. Fixes reach the callback set through setLocationCallback, and NET
 * batches reach a NetLocationListener.
 */
public abstract class LocationProviderBase{
    public static final int TYPE_NONE = 0;
    /**
     * Called when a new {@link Location} is available.
     */
    public interface LocationCallback {
        /**
         * Called when a new {@link Location} is available.
         *
         * @param time     Time value
         * @param location New location
         */
        void onLocation(long time, Location location);

        /**
         * Lets the receiver of fixes also register for NET location batches and their errors.
         */
        void setNetLocationListener(NetLocationListener listener);


    }

    /**
     * Called when new NET location data is available.
     */
    public interface NetLocationListener {
        /**
         * Called when new NET locations are available.
         *
         * @param elapsedRealtime Time in elapsed realtime
         * @param locations       New locations
         */
        void onNetLocations(long elapsedRealtime, List<NetLocation> locations);

        /**
         * Called when a new NET Location error is present.
         *
         * @param errorCode New NET Location error
         */
        void onError(int errorCode);
    }

    /**
     * Sets the callback to receive new locations produced by this {@link LocationProviderBase}.
     *
     * @param callback Callback to set
     */
    public abstract void setLocationCallback(LocationProviderBase.LocationCallback callback);
}
