/*
 * Keeps one process-wide binding to an external Android service and forwards JSON requests to it.
 * getInstance builds the shared manager from the application context and creates the static
 * listener list. bindTsmService starts an asynchronous bind through a TsmServiceConnection. The
 * static helpers at the end let other classes set the service and bound flag, reach the handler
 * and trigger listener notifications. sendRequest returns -1 until a service has been stored, so a
 * bind must complete before requests can succeed.
 */
package unionpay.tsm;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TsmServiceManager {

    /**
     * Assigned only by getInstance, so it holds the first manager created.
     */
    public static TsmServiceManager instance;
    public final Handler.Callback handlerCallback = new ServiceHandlerCallback(this);
    public Context context;
    public TsmService service = null;
    /**
     * Static, and created on the first getInstance call; the copy-on-write list lets the notify
     * loops iterate a snapshot while listeners are added or removed.
     */
    public static CopyOnWriteArrayList listeners;
    /**
     * Field initializers run in declaration order, so handlerCallback is already set when this
     * main-looper handler is built; declaring it after this line would pass null.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), handlerCallback);
    public ServiceConnection serviceConnection = null;
    public boolean bound = false;
    public boolean useNewProtocol = false;

    public TsmServiceManager(Context context) {
        this.context = context;
    }

    /**
     * A null context yields null. Only the first caller's application context is kept, and later
     * arguments are ignored.
     */
    public synchronized static TsmServiceManager getInstance(Context context) {
        if (context == null)
            return null;
        if (instance == null)
            instance = new TsmServiceManager(context.getApplicationContext());

        if (listeners == null)
            listeners = new CopyOnWriteArrayList();
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public boolean isBound() {
        return bound;
    }

    /**
     * The connection is released only when one exists and the bound flag is set, and the flag is
     * then cleared so a repeated call does nothing.
     */
    public void unbindTsmService() {
        // unbind:
        if (serviceConnection != null && bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
    }

    synchronized public void addListener(TsmServiceListener lis) {
        if (lis != null)
            listeners.add(lis);
    }

    synchronized public void removeListener(TsmServiceListener lis) {
        if (lis != null)
            listeners.remove(lis);
    }

    /**
     * True means the bind request was accepted or a bind already exists. Any throwable from
     * binding, such as a missing permission, is reported as false.
     */
    public boolean bindTsmService() {
        boolean result = false;
        try {
            if (serviceConnection == null)
                serviceConnection = new TsmServiceConnection(this);
            // bind service
            if (!bound) {
                Intent intent = new Intent("com.unionpay.tsmservice.UPServiceTsmMini");
                intent.setPackage("com.unionpay.tsmservice");
                result = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else if (bound)
                result = true;
        } catch (Throwable e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    synchronized public int listenerCount() {
        return listeners != null ? listeners.size() : 0;
    }

    /**
     * Listeners are called on the calling thread, in insertion order, and null entries are
     * skipped.
     */
    public final synchronized void notifyConnected() {
        if (listeners != null && listeners.size() > 0) {
            for (Iterator localIterator = listeners.iterator(); localIterator.hasNext(); ) {
                TsmServiceListener listener = (TsmServiceListener) localIterator.next();
                if (listener != null) {
                    listener.onConnected();
                }
            }
        }
    }

    public final synchronized void notifyDisconnected() {
        if ((listeners != null) && (listeners.size() > 0)) {
            for (Iterator localIterator = listeners.iterator(); localIterator.hasNext(); ) {
                TsmServiceListener listener = (TsmServiceListener) localIterator.next();
                if (listener != null) {
                    listener.onDisconnected();
                }
            }

        }
    }

    /**
     * Builds a request with code 4001 around both callbacks and the minimum version "01.00.78",
     * and returns whatever its execute call reports.
     */
    public synchronized int sendVersionedRequest(final ze0.RemoteCallback cb, final ResultCallback rcb) throws RemoteException {
        bf0.RequestParams pms = new bf0.RequestParams(4001, rcb);
        VersionedRequest request = new VersionedRequest(this, "01.00.78", new af0.CallbackWrapper(cb), pms);
        return request.execute();
    }

    /**
     * Versions are compared as strings, so ordering is lexicographic. "01.00.20" selects the new
     * protocol, and "01.00.14", "01.00.11" or "01.00.17" select the old one. "01.00.10" or a
     * missing package return false.
     */
    public final boolean checkTsmVersion() {
        boolean flag = true;
        String s = getPackageVersion("com.unionpay.tsmservice");
        if (s != null && s.compareTo("01.00.11") >= 0) {
            if (s.compareTo("01.00.18") >= 0) {
                useNewProtocol = true;
            } else if (s.compareTo("01.00.12") >= 0 && s.compareTo("01.00.16") <= 0) {
                useNewProtocol = false;
            } else if (s.compareTo("01.00.17") != 0 && s.compareTo("01.00.11") != 0) {
                flag = false;
            } else {
                useNewProtocol = false;
            }
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * Returns the package's versionName, or null when the package is not installed.
     */
    public final String getPackageVersion(String s) {
        PackageManager packageManager = this.context.getPackageManager();
        PackageInfo info = null;
        try {
            info = packageManager.getPackageInfo(s, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }

        if (info != null)
            return info.versionName;
        return null;
    }

    public final boolean isVersionAtLeast(String version) {
        String installedVersion = this.getPackageVersion("com.unionpay.tsmservice");
        // A missing package counts as too old.
        return installedVersion != null && installedVersion.compareTo(version) >= 0;
    }

    /**
     * Returns -3 for a null request or callback or a missing interfaceId, -1 with no connected
     * service, -8 for an old service package, and otherwise the service's own result.
     */
    public synchronized int sendRequest(JSONObject request, JSONObject pms, ResultCallback rcb, ExecutionCallback ecb) throws RemoteException {
        if (request == null || rcb == null)
            return -3;

        final int interfaceId = request.optInt("interfaceId", -1);
        // check request parameters
        if (interfaceId == -1)
            return -3;

        if (service == null)
            return -1;

        // Passing this check means the version is at least "01.00.78", so checkTsmVersion below
        // takes its "01.00.18" branch and turns useNewProtocol on.
        if (!this.isVersionAtLeast("01.00.78"))
            return -8;

        if (!checkTsmVersion())
            return -8;


        // Both fields go only into a non-null pms, and a failed put is printed and skipped rather
        // than aborting the request.
        if (useNewProtocol) {
            if (pms != null) {
                try {
                    pms.put("jarVersionCode", 79);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            if (pms != null) {
                try {
                    pms.put("packageName", context.getPackageName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        String requestString = request.toString();
        String requestPamString = pms != null ? pms.toString() : null;

        // The ResponseCallback carries rcb and the interfaceId read above.
        return service.sendRequest(requestString, requestPamString, new ResponseCallback(this, rcb, interfaceId, (byte) 0), ecb);
    }

    /**
     * These static helpers give code outside the class access to the manager's handler, bound
     * flag, service field, version checks and notifications.
     */
    public static Handler getHandler(TsmServiceManager me) {
        return me.handler;
    }

    public static boolean setBound(TsmServiceManager me, boolean bound) {
        me.bound = bound;
        return bound;
    }

    public static void fireConnected(TsmServiceManager me) {
        me.notifyConnected();
    }

    public static TsmService setService(TsmServiceManager me, TsmService service) {
        me.service = service;
        return service;
    }

    public static boolean checkVersionAtLeast(TsmServiceManager me, String version) {
        return me.isVersionAtLeast(version);
    }

    public static void fireDisconnected(TsmServiceManager me) {
        me.notifyDisconnected();
    }

    public static boolean verifyTsmVersion(TsmServiceManager me) {
        return me.checkTsmVersion();
    }
}
