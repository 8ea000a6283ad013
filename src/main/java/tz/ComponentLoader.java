package tz;

import app.service.ServiceRegistry;

/** Looks a service's implementation up in the app's service registry (app.service.ServiceRegistry). */
public final class ComponentLoader {

    private final Object service;

    private ComponentLoader(Object service) {
        this.service = service;
    }

    public static ComponentLoader load(Class<?> type) {
        return new ComponentLoader(ServiceRegistry.lookup(type).get());
    }

    /** The implementation, or null while none is registered. */
    public Object getService() {
        return service;
    }
}
