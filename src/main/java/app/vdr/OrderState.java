package app.vdr;

/**
 * The order and driver state that sensor reports carry; kept by whoever serves the order.
 */
public final class OrderState {

    public static volatile String orderId = "";
    public static volatile int driverState;

    private OrderState() {
    }
}
