/*
 * Static registry shared by all login providers. Providers go into a list that is created on the
 * first add, are looked up by name, and are filtered by isAvailable. A separate one-key login is
 * held on its own. Logging and event tracking go through optional listeners, and calls made while
 * the matching listener is null are dropped.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThirdPartyLoginManager {
    public static List<AbsThirdPartyLoginBase> loginList;
    public static AbsOneKeyLogin oneKeyLogin;
    public static ThirdPartyLoginTrackListener trackListener;
    public static ThirdPartyLoginLogListener logListener;

    public static void setLogListener(ThirdPartyLoginLogListener log) {
        // A null argument is ignored, so once a log listener is set this method cannot clear it.
        if (log != null) {
            logListener = log;
        }
    }

    public static void log(String msg) {
        // Empty messages are skipped, as are messages sent before a listener is set.
        if (logListener != null && !TextUtils.isEmpty(msg)) {
            logListener.log(msg);
        }
    }

    public static void setOneKeyLogin(AbsOneKeyLogin login) {
        ThirdPartyLoginManager.oneKeyLogin = login;
    }

    public static void addLogin(AbsThirdPartyLoginBase login) {
        if (login == null) {
            log("addThirdPartyLogin is null ");
            return;
        }
        if (loginList == null) {
            loginList = new ArrayList<AbsThirdPartyLoginBase>();
        }
        log("addThirdPartyLogin :" + login.getName());
        // Duplicates are not checked, so adding the same provider twice lists it twice.
        loginList.add(login);
    }

    public static void removeLogin(AbsThirdPartyLoginBase object) {
        if (loginList == null) {
            return;
        }
        loginList.remove(object);
    }

    public static AbsThirdPartyLoginBase getAvailableLogin(String name) {
        if (TextUtils.isEmpty(name) || loginList == null) {
            return null;
        }
        for (AbsThirdPartyLoginBase l : loginList) {
            // The loop returns the first provider whose name matches and that is available. A
            // matching but unavailable entry is skipped and the search goes on, so null means no
            // available provider has that name.
            if (name.equals(l.getName())) {
                if (l.isAvailable()) {
                    return l;
                }
            }
        }
        return null;
    }

    public static List<AbsThirdPartyLoginBase> getLoginList() {
        return loginList;
    }

    public static boolean hasAvailableLogin() {
        if (loginList == null) return false;
        for (AbsThirdPartyLoginBase l : loginList) {
            if (l.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    public static void setTrackListener(ThirdPartyLoginTrackListener listener) {
        trackListener = listener;
    }

    public static void trackEvent(final AbsThirdPartyLoginBase base, final String event, final String scene, final Map<String, Object> params) {
        if (trackListener != null && base != null && !TextUtils.isEmpty(event)) {
            // Each call makes a new single-thread executor and shuts it down after queuing the
            // task. The queued task still runs, but events from separate calls have no set order
            // relative to each other.
            ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
            singleThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // This reads the listener when the task runs, not the one checked before it
                    // was queued.
                    getTrackListener().onTrackEvent(base, event, scene, params);
                    getTrackListener().onEvent(base, event, params);
                }
            });
            singleThreadExecutor.shutdown();
        }
    }

    @Deprecated
    public static void trackEventDeprecated(AbsThirdPartyLoginBase base, String event) {
    }

    /**
     * 失败时跟踪
     *
     * @param debugInfo 要跟踪的消息
     * @param login     本地登陆类
     */
    @Deprecated
    public static void trackFailure(String debugInfo, AbsThirdPartyLoginBase login) {
        if (trackListener != null && login != null && !TextUtils.isEmpty(debugInfo)) {
            trackListener.trackFailure(debugInfo, login);
        }
    }

    public static ThirdPartyLoginTrackListener getTrackListener() {
        return trackListener;
    }

    public static void refreshLoginList() {
        // The list is replaced with a new one that holds only the providers available right now. A
        // list obtained earlier from getLoginList keeps its old contents.
        if (loginList == null || loginList.size() <= 0) {
            return;
        }
        List<AbsThirdPartyLoginBase> logins = new ArrayList<>();
        for (AbsThirdPartyLoginBase l : getLoginList()) {
            if (l.isAvailable()) {
                logins.add(l);
            }
        }
        loginList = logins;
    }


    public static AbsOneKeyLogin getOneKeyLogin() {
        return oneKeyLogin;
    }


}
