package serving;

/**
 * State of the order-serving module: initialized while an order is being served.
 */
public final class ServingManager {

    private static final ServingManager INSTANCE = new ServingManager();

    private volatile boolean initialized;

    private ServingManager() {
    }

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
