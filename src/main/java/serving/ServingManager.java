package serving;

import app.serving.ServingFacade;

/**
 * State of the order-serving module, as the serving facade answers it: initialized once the
 * registered serving implementation is.
 */
public final class ServingManager {

    private static final ServingManager INSTANCE = new ServingManager();

    private ServingManager() {
    }

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return ServingFacade.getInstance().isInitialized();
    }
}
