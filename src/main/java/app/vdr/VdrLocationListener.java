/*
 * Callback for new location fixes and status code changes.
 */
package app.vdr;

import com.didi.vdr.entity.DidiVDRLocation;

public interface VdrLocationListener {
    void onLocation(DidiVDRLocation location);
    void onStatusChanged(int status);
}
