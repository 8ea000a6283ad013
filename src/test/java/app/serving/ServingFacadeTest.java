/*
 * Checks that ServingFacade forwards to a ServingController registered in ServiceRegistry, and
 * that without one its getters give null or false and its calls do not throw. RecordingController
 * is registered by class. It records each forwarded call as a string, so both the order and the
 * arguments can be checked, and it returns a fixed OrderStore so that identity can be checked.
 */
package app.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.serving.CancelProcessor;

import org.junit.Test;

import app.service.ServiceRegistry;
import spi.ServiceProvider;

/** ServingFacade forwards to the ServingController registered in ServiceRegistry, if any. */
public class ServingFacadeTest {

    @Test
    public void callsGoToTheRegisteredControllerAndAreEmptyWithoutOne() {
        // This facade is built before any registration, so it has no delegate.
        ServingFacade none = new ServingFacade();
        assertNull(none.getOrderManager());
        assertFalse(none.isServingActive());
        none.openServing(null, "O1");

        // The facade built after register holds the registered class as its delegate, which the
        // cast relies on. register receives only the class, so the registry creates the instance
        // itself.
        ServiceRegistry.register(RecordingController.class);
        ServingFacade facade = new ServingFacade();
        RecordingController controller = (RecordingController) facade.delegate;
        facade.openServing(null, "O1");
        facade.setStatus("travel");
        // Both calls reached the controller in the order they were made, with their arguments.
        assertEquals("open O1,status travel", String.join(",", controller.calls));
        assertTrue(facade.isServingActive());
        // assertSame shows that the facade returns the controller's own OrderStore object.
        assertSame(controller.store, facade.getOrderStore());
    }

    /**
     * The annotation ties this class to the ServingController interface for the registry. Only
     * openServing and setStatus record calls, and isServingActive answers true.
     */
    @ServiceProvider(ServingController.class)
    public static class RecordingController implements ServingController {
        final java.util.List<String> calls = new java.util.ArrayList<>();
        /**
         * A dynamic proxy whose handler returns null for every method. It gives a distinct
         * OrderStore object without writing an implementation.
         */
        final OrderStore store = (OrderStore) java.lang.reflect.Proxy.newProxyInstance(
                OrderStore.class.getClassLoader(), new Class<?>[]{OrderStore.class}, (p, m, a) -> null);

        @Override public void openServing(Activity activity, String orderId) { calls.add("open " + orderId); }
        @Override public void openServingFragment(FragmentActivity activity, String orderId) { }
        @Override public void setStatus(String status) { calls.add("status " + status); }
        @Override public boolean isServingActive() { return true; }
        @Override public boolean isTravelMode() { return false; }
        @Override public OrderManager getOrderManager() { return null; }
        @Override public RouterNavigator getRouter() { return null; }
        @Override public OrderStore getOrderStore() { return store; }
        @Override public CancelHandler getCanceller() { return null; }
        @Override public SceneMarker getSceneMarker() { return null; }
        @Override public BusinessApi.ServingApi getServingApi() { return null; }
        @Override public CancelProcessor getCancelProcessor() { return null; }
        @Override public boolean canOpenServing(Activity activity) { return false; }
        @Override public boolean isWaiting() { return false; }
        @Override public void reset() { }
        @Override public void release() { }
        @Override public boolean isInitialized() { return false; }
    }
}
