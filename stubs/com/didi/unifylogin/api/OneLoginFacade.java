package com.didi.unifylogin.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the sign-in SDK's facade. getStore gives the sign-in store. The program never signs in, so the store holds no token; only a test's own call
 * to {@link #login} signs in (the store keeps uid, phone and token, and the login listeners are
 * told). The app hands the SDK its services (location, logger, ...) as suppliers, and its laws
 * through the config API.
 */
public final class OneLoginFacade {
    private static final LoginStore STORE = new LoginStore();
    private static final Map<String, Function0<?>> SERVICES = new ConcurrentHashMap<>();
    private static final ConfigApi CONFIG_API = new ConfigApi();

    private OneLoginFacade() {
    }

    public static LoginStore getStore() {
        return STORE;
    }

    public static ILoginConfigApi getConfigApi() {
        return CONFIG_API;
    }

    /** Signs the driver in (a test's call only): the store keeps the account, the login listeners are told. */
    public static void login(String uid, String phone, String token) {
        STORE.uid = uid;
        STORE.phone = phone;
        STORE.token = token;
        for (LoginListeners.LoginListener listener : ListenerManager.getLoginListeners()) {
            listener.onSuccess(token);
        }
    }

    /** Signs the driver out: the store is emptied and the log-out listeners are told. */
    public static void loginOut() {
        STORE.token = null;
        STORE.phone = null;
        STORE.uid = null;
        for (LoginListeners.LoginOutListener listener : ListenerManager.getLoginOutListeners()) {
            listener.onSuccess();
        }
    }

    /** Hands the SDK the supplier of one app service that its pages use. */
    public static void setServiceSupplier(String name, Function0<?> supplier) {
        SERVICES.put(name, supplier);
    }

    /** The app service handed in under that name, or null. */
    public static Object getService(String name) {
        Function0<?> supplier = SERVICES.get(name);
        return supplier == null ? null : supplier.invoke();
    }

    /** Keeps the laws that the sign-in pages show. */
    public static final class ConfigApi implements ILoginConfigApi {
        private volatile List<Law> laws = Collections.emptyList();

        @Override
        public void setLaws(List<Law> laws) {
            this.laws = laws == null ? Collections.<Law>emptyList() : new ArrayList<>(laws);
        }

        public List<Law> getLaws() {
            return laws;
        }
    }

    /** The signed-in account; every field is null while no one is signed in. */
    public static final class LoginStore {
        private volatile String token;
        private volatile String phone;
        private volatile String uid;

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getUid() {
            return uid;
        }

        /** No sign-in here gives a business id. */
        public String getBusinessId() {
            return null;
        }
    }
}
