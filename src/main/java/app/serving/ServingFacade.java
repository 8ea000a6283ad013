/*
 * Singleton facade that implements ServingController by forwarding each call to an implementation
 * fetched from ServiceRegistry when the instance is constructed. Every method copies the delegate
 * into a local and then forwards. When the lookup produced null, getters return null, boolean
 * queries return false, and void calls do nothing. getInstance returns the object held by the
 * nested InstanceHolder, which is created when that class is first initialised.
 */
package app.serving;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.service.ServiceRegistry;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.business.api.serving.CancelProcessor;

/**
 * 接单门面类 — 单例 + 委托模式
 *
 * 实现通过 ServiceRegistry 加载。
 * 外部调用签名与 ServingController 完全一致，方法体只做委托转发；
 * 实现不存在时方法返回 null / false，不抛异常。
 *
 * 使用示例:
 *   ServingFacade.getInstance().openServing(activity, orderId);
 */
public final class ServingFacade implements ServingController {

    /**
     * Set once during construction from ServiceRegistry.lookup(...).get(); the null checks below
     * handle the case where get() yields nothing.
     */
    public final ServingController delegate =
            (ServingController) ServiceRegistry.lookup(ServingController.class).get();

    @Override
    public final OrderManager getOrderManager() {
        // Reading the field once into a local keeps the null check and the forwarded call on the
        // same reference.
        ServingController d = delegate;
        return d != null ? d.getOrderManager() : null;
    }

    @Override
    public final boolean isServingActive() {
        ServingController d = delegate;
        // Short-circuits to false without a delegate; otherwise returns the delegate's answer.
        return d != null && d.isServingActive();
    }

    @Override
    public final void reset() {
        ServingController d = delegate;
        // Does nothing when there is no delegate.
        if (d != null) d.reset();
    }

    @Override
    public final boolean isInitialized() {
        ServingController d = delegate;
        return d != null && d.isInitialized();
    }

    @Override
    public final RouterNavigator getRouter() {
        ServingController d = delegate;
        return d != null ? d.getRouter() : null;
    }

    @Override
    public final OrderStore getOrderStore() {
        ServingController d = delegate;
        return d != null ? d.getOrderStore() : null;
    }

    @Override
    public final CancelHandler getCanceller() {
        ServingController d = delegate;
        return d != null ? d.getCanceller() : null;
    }

    @Override
    public final SceneMarker getSceneMarker() {
        ServingController d = delegate;
        return d != null ? d.getSceneMarker() : null;
    }

    @Override
    public final void openServing(Activity activity, String orderId) {
        ServingController d = delegate;
        if (d != null) d.openServing(activity, orderId);
    }

    @Override
    public final void setStatus(String status) {
        ServingController d = delegate;
        if (d != null) d.setStatus(status);
    }

    @Override
    public final BusinessApi.ServingApi getServingApi() {
        ServingController d = delegate;
        return d != null ? d.getServingApi() : null;
    }

    @Override
    public final boolean canOpenServing(Activity activity) {
        ServingController d = delegate;
        return d != null && d.canOpenServing(activity);
    }

    @Override
    public final CancelProcessor getCancelProcessor() {
        ServingController d = delegate;
        return d != null ? d.getCancelProcessor() : null;
    }

    @Override
    public final boolean isTravelMode() {
        ServingController d = delegate;
        return d != null && d.isTravelMode();
    }

    @Override
    public final boolean isWaiting() {
        ServingController d = delegate;
        return d != null && d.isWaiting();
    }

    @Override
    public final void release() {
        ServingController d = delegate;
        if (d != null) d.release();
    }

    @Override
    public final void openServingFragment(FragmentActivity activity, String orderId) {
        ServingController d = delegate;
        if (d != null) d.openServingFragment(activity, orderId);
    }

    /** 单例 — Holder 模式保证线程安全 */
    public static final class InstanceHolder {
        /**
         * The JVM initialises InstanceHolder once, under its class-initialisation lock, so
         * concurrent first calls to getInstance all receive this same object.
         */
        public static final ServingFacade INSTANCE = new ServingFacade();
    }

    /** 获取单例引用 */
    public static final ServingFacade getInstance() {
        return InstanceHolder.INSTANCE;
    }

}
