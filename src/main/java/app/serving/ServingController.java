/*
 * Central contract of the serving module. It opens the serving screen for an order id, either as
 * an Activity or inside a FragmentActivity, and answers status queries. It hands out its
 * collaborators: order manager, router, store, canceller, scene marker, serving API and cancel
 * processor. Its lifecycle is driven by reset and release and checked with isInitialized.
 */
package app.serving;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.annotation.Keep;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.serving.CancelProcessor;

/**
 * 服务控制接口。
 */
@Keep
public interface ServingController {

    /**
     * Groups two string mode names with an int constant of 60.
     */
    interface ServingType {
        String TRAVEL = "travel";
        String WITHDRAW = "withdraw";
        int TIMEOUT = 60;
    }

    void openServing(Activity activity, String orderId);

    void openServingFragment(FragmentActivity fragmentActivity, String orderId);

    void setStatus(String status);

    boolean isServingActive();

    boolean isTravelMode();

    @NonNull
    OrderManager getOrderManager();

    @NonNull
    RouterNavigator getRouter();

    @NonNull
    OrderStore getOrderStore();

    @NonNull
    CancelHandler getCanceller();

    @NonNull
    SceneMarker getSceneMarker();

    @NonNull
    BusinessApi.ServingApi getServingApi();

    @NonNull
    CancelProcessor getCancelProcessor();

    boolean canOpenServing(Activity activity);

    boolean isWaiting();

    void reset();

    void release();

    boolean isInitialized();
}
