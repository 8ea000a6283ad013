/*
 * Order lifecycle contract, keyed mostly by string order ids, while handleOrder and removeOrder
 * take an OrderInfo instead. Methods that accept an OrderCallback report through it either a ready
 * OrderInfo or a failure that carries no detail. The callback parameter is nullable, so callers
 * may pass null.
 */
package app.serving;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.order.OrderInfo;

/**
 * 订单生命周期管理接口。
 */
public interface OrderManager {

    String FORCE_GO_SERVING = "force_go_serving";

    interface OrderCallback {
        void onFailed();

        void onOrderReady(OrderInfo order);
    }

    void createOrder(@NonNull String orderId, @Nullable String msg, boolean flag, @Nullable OrderCallback callback);

    void handleOrder(OrderInfo order, @Nullable Bundle params);

    void pauseOrder(@NonNull String orderId);

    void updateOrder(@NonNull String orderId, @Nullable String status);

    void removeOrder(OrderInfo order);

    void queryOrder(@NonNull String orderId, boolean force, @Nullable OrderCallback callback);

    void finishOrder(String msg);

    void startOrder(@NonNull String orderId, boolean force, @Nullable Bundle params, @Nullable OrderCallback callback);

    void requestOrder(@NonNull String orderId, @Nullable String msg, boolean force, @Nullable Bundle params, @Nullable OrderCallback callback);

    void resumeOrder(String msg);
}
