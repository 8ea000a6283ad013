package app.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import spi.ServiceProvider;

/**
 * Registry of service implementations. A class annotated with spi.ServiceProvider is registered
 * under the service type it names and under every interface that type extends, so a lookup by
 * any of them finds it. Each provider class is created once, on the first get().
 */
public final class ServiceRegistry {

    private static final Map<Class<?>, Class<?>> providers = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    public static void register(Class<?> provider) {
        ServiceProvider annotation = provider.getAnnotation(ServiceProvider.class);
        if (annotation == null) {
            throw new IllegalArgumentException(provider.getName() + " is not a @ServiceProvider");
        }
        bind(annotation.value(), provider);
    }

    private static void bind(Class<?> type, Class<?> provider) {
        providers.put(type, provider);
        for (Class<?> parent : type.getInterfaces()) {
            bind(parent, provider);
        }
    }

    /** The registered implementation of type; its get() is null while none is registered. */
    public static Lookup lookup(Class<?> type) {
        return new Lookup(type);
    }

    public static final class Lookup {
        private final Class<?> type;

        Lookup(Class<?> type) {
            this.type = type;
        }

        public Object get() {
            Class<?> provider = providers.get(type);
            if (provider == null) {
                return null;
            }
            return instances.computeIfAbsent(provider, ServiceRegistry::create);
        }
    }

    private static Object create(Class<?> provider) {
        try {
            return provider.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + provider.getName(), e);
        }
    }
}
