/*
 * Mirrors the bound TSM binder into TsmServiceManager and then notifies its listeners, going
 * through the manager's static setters in a fixed order.
 */
package unionpay.tsm;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Keeps the manager's service as the TSM service connects and disconnects, and tells its listeners. */
public class TsmServiceConnection implements ServiceConnection {
    final TsmServiceManager manager;

    public TsmServiceConnection(TsmServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The service and the bound flag are set before listeners fire, so a listener that sends a
        // request at once sees the new service.
        TsmServiceManager.setService(manager, TsmService.Stub.asInterface(binder));
        TsmServiceManager.setBound(manager, true);
        TsmServiceManager.fireConnected(manager);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        TsmServiceManager.setService(manager, null);
        TsmServiceManager.setBound(manager, false);
        TsmServiceManager.fireDisconnected(manager);
    }
}
