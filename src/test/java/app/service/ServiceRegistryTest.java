package app.service;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import spi.ServiceProvider;

public class ServiceRegistryTest {

    interface Base { }

    interface Service extends Base { }

    interface Unused { }

    @ServiceProvider(Service.class)
    public static class Impl implements Service { }

    @ServiceProvider(Service.class)
    public static class NotImpl { }

    public static class Plain implements Service { }

    @Test
    public void providerIsFoundByItsServiceAndParentTypesAsOneInstance() {
        ServiceRegistry.register(Impl.class);
        Object service = ServiceRegistry.lookup(Service.class).get();
        assertSame(Impl.class, service.getClass());
        assertSame(service, ServiceRegistry.lookup(Base.class).get());
        assertNull(ServiceRegistry.lookup(Unused.class).get());
    }

    @Test
    public void classesThatDoNotProvideTheNamedServiceAreRefused() {
        for (Class<?> bad : new Class<?>[] {NotImpl.class, Plain.class}) {
            try {
                ServiceRegistry.register(bad);
                fail(bad.getSimpleName() + " registered");
            } catch (IllegalArgumentException expected) {
                // refused
            }
        }
    }
}
