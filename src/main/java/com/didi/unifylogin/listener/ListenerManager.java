/*
 * A static registry through which host code plugs callbacks into the login module and from which
 * the module reads them back. It has two kinds of slot. Multi-subscriber ConcurrentLinkedQueues
 * are handled with add, remove and get methods. Single-value fields are handled with set and get,
 * and each set replaces whatever was there before. All state is static, so registrations are
 * shared by every caller and last while the class is loaded. Nothing enforces call order: a getter
 * called before its setter returns null, so readers of single slots must check for it.
 */
package com.didi.unifylogin.listener;

import com.didi.unifylogin.listener.LoginListeners.BizLoginListener;
import com.didi.unifylogin.listener.LoginListeners.CancelAccFinishListener;
import com.didi.unifylogin.listener.LoginListeners.CustomStateFragment;
import com.didi.unifylogin.listener.LoginListeners.ExtraInfoListener;
import com.didi.unifylogin.listener.LoginListeners.FaceListener;
import com.didi.unifylogin.listener.LoginListeners.GetParamsListener;
import com.didi.unifylogin.listener.LoginListeners.GlobalizationListener;
import com.didi.unifylogin.listener.LoginListeners.GuidePermissionsDelegate;
import com.didi.unifylogin.listener.LoginListeners.LoadingViewListener;
import com.didi.unifylogin.listener.LoginListeners.LocationListener;
import com.didi.unifylogin.listener.LoginListeners.LoginBaseActivityDelegate;
import com.didi.unifylogin.listener.LoginListeners.LoginInterceptor;
import com.didi.unifylogin.listener.LoginListeners.LoginJumpListener;
import com.didi.unifylogin.listener.LoginListeners.LoginListener;
import com.didi.unifylogin.listener.LoginListeners.LoginOutListener;
import com.didi.unifylogin.listener.LoginListeners.ModifyEmailListener;
import com.didi.unifylogin.listener.LoginListeners.ModifyPasswordListener;
import com.didi.unifylogin.listener.LoginListeners.MultiFactorListener;
import com.didi.unifylogin.listener.LoginListeners.PrivacyListener;
import com.didi.unifylogin.listener.LoginListeners.SetCellListener;
import com.didi.unifylogin.listener.LoginListeners.TokenListener;
import com.didi.unifylogin.listener.LoginListeners.VerifyCodeListener;
import com.didi.unifylogin.listener.LoginListeners.WebViewListener;
import com.didi.unifylogin.listener.LoginListeners.WhatsAppListener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Every field is public as well as having accessors, so code can assign or replace any slot
 * directly; the accessors add no checks of their own.
 */
public class ListenerManager {

    // 登录监听器
    public static ConcurrentLinkedQueue<LoginListener> loginListeners = new ConcurrentLinkedQueue<>();
    // 跳转页面的监听器
    public static ConcurrentLinkedQueue<LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();
    // 退出登录界面的监听器
    public static ConcurrentLinkedQueue<LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();
    //  配置登录主模块信息的接口
    public static GetParamsListener getParamsListener;
    // 接口统一传参的扩展数据
    public static ExtraInfoListener extraInfoListener;
    // 多语言需求
    public static GlobalizationListener globalizationListener;
    // 多因子的监听器
    public static MultiFactorListener multiFactorListener;
    // 自定义 登录界面的设置
    public static CustomStateFragment customStateFragment;
    // 人脸监听器
    public static FaceListener faceListener;
    // tokenListener
    public static ConcurrentLinkedQueue<TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();
    /**
     * Single slot with no inline label, written only by setPrivacyListener and read by
     * getPrivacyListener; it stays null until set.
     */
    public static PrivacyListener privacyListener;
    // 定位Listener
    public static LocationListener locationListener;
    //设置CellListener
    public static SetCellListener setCellListener;
    //修改密码信息
    public static ModifyPasswordListener modifyPasswordListener;
    //修改邮箱信息
    public static ModifyEmailListener modifyEmailListener;
    //验证码校验结果
    public static VerifyCodeListener verifyCodeListener;

    // 注销账号完成监听器
    public static CancelAccFinishListener cancelAccFinishListener;

    // 全局拦截器
    public static LoginInterceptor loginInterceptor;

    // 登录结果监听
    public static ConcurrentLinkedQueue<BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();

    // 登录页面基类的委托
    public static LoginBaseActivityDelegate loginBaseActivityDelegate;

    // 权限引导的委托
    public static GuidePermissionsDelegate guidePermissionsDelegate;


    // webview拦截器
    public static WebViewListener webViewListener;

    // WhatsApp监听器
    public static WhatsAppListener whatsAppListener;

    /**
     * Overwrites the previous WebViewListener outright rather than adding to it, and passing null
     * clears the slot, so getWebViewListener then returns null.
     */
    public static void setWebViewListener(WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static void setWhatsAppListener(WhatsAppListener whatsAppListener) {
        ListenerManager.whatsAppListener = whatsAppListener;
    }

    /**
     * ConcurrentLinkedQueue.remove drops only the first element equal to the argument. A listener
     * added twice therefore stays registered once after one call. Removing an absent listener or
     * null changes nothing, and the boolean result is discarded.
     */
    public static void removeBizLoginListener(BizLoginListener bizLoginListener) {
        ListenerManager.bizLoginListeners.remove(bizLoginListener);
    }

    public static void setModifyEmailListener(ModifyEmailListener mModifyEmailListener) {
        ListenerManager.modifyEmailListener = mModifyEmailListener;
    }

    /**
     * The method shares its name with the static field; Java keeps fields and methods in separate
     * namespaces, so this compiles and simply returns the field, null until setGetParamsListener
     * runs.
     */
    public static GetParamsListener getParamsListener() {
        return getParamsListener;
    }

    public static ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    public static GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    public static WebViewListener getWebViewListener() {
        return webViewListener;
    }

    /**
     * Returns the live queue, not a copy, so callers that add or remove through it change the
     * registry itself. Iterating it while other threads edit it is allowed and gives a weakly
     * consistent view without ConcurrentModificationException.
     */
    public static ConcurrentLinkedQueue<LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    public static CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    public static void removeLoginOutListener(LoginOutListener loginOutListener) {
        ListenerManager.loginOutListeners.remove(loginOutListener);
    }

    /**
     * Appends at the tail, so iteration sees listeners in registration order.
     * ConcurrentLinkedQueue rejects null with a NullPointerException. Duplicates are kept: add(a),
     * add(a), then removeLoginListener(a) leaves one a in the queue.
     */
    public static void addLoginListener(LoginListener loginListener) {
        ListenerManager.loginListeners.add(loginListener);
    }

    /**
     * Reads loadingViewListener, which is declared further down; static field order does not
     * matter inside method bodies.
     */
    public static LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }

    public static void setExtraInfoListener(ExtraInfoListener extraInfoListener) {
        ListenerManager.extraInfoListener = extraInfoListener;
    }

    /**
     * Single slot written by setLoadingViewListener and read by getLoadingViewListener; null until
     * the setter is called.
     */
    public static LoadingViewListener loadingViewListener;

    /**
     * Same live-queue semantics as getLoginOutListeners: changes made through the returned queue
     * affect every later reader.
     */
    public static ConcurrentLinkedQueue<BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    public static void setCancelAccFinishListener(CancelAccFinishListener cancelAccFinishListener) {
        ListenerManager.cancelAccFinishListener = cancelAccFinishListener;
    }

    public static MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    public static ConcurrentLinkedQueue<LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    public static ConcurrentLinkedQueue<LoginListener> getLoginListeners() {
        return loginListeners;
    }

    public static ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    /**
     * Replaces any earlier loading-view callback; only the most recent one is kept.
     */
    public static void setLoadingViewListener(LoadingViewListener loadingViewListener) {
        ListenerManager.loadingViewListener = loadingViewListener;
    }

    public static SetCellListener getSetCellListener() {
        return setCellListener;
    }

    /**
     * Removes one matching occurrence by equals; a listener added more than once needs one call
     * per addition.
     */
    public static void removeLoginJumpListener(LoginJumpListener loginJumpListener) {
        ListenerManager.loginJumpListeners.remove(loginJumpListener);
    }

    public static void setCustomStateFragment(CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

    public static GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static void setFaceListener(FaceListener faceListener) {
        ListenerManager.faceListener = faceListener;
    }

    public static void setGetParamsListener(GetParamsListener getParamsListener) {
        ListenerManager.getParamsListener = getParamsListener;
    }

    /**
     * Removal from loginListeners follows the same one-occurrence rule as the other remove
     * methods; an unknown listener is ignored.
     */
    public static void removeLoginListener(LoginListener loginListener) {
        ListenerManager.loginListeners.remove(loginListener);
    }

    public static FaceListener getFaceListener() {
        return faceListener;
    }

    /**
     * Replaces the previously stored delegate; passing null makes getLoginBaseActivityDelegate
     * return null.
     */
    public static void setLoginBaseActivityDelegate(LoginBaseActivityDelegate delegate) {
        ListenerManager.loginBaseActivityDelegate = delegate;
    }

    /**
     * A null argument throws NullPointerException from the queue, and adding the same listener
     * twice registers it twice.
     */
    public static void addLoginJumpListener(LoginJumpListener loginJumpListener) {
        ListenerManager.loginJumpListeners.add(loginJumpListener);
    }

    public static void setLoginInterceptor(LoginInterceptor loginInterceptor) {
        ListenerManager.loginInterceptor = loginInterceptor;
    }

    /**
     * Gives the live token queue; edits through it are seen by every other reader.
     */
    public static ConcurrentLinkedQueue<TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    public static LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    public static void setSetCellListener(SetCellListener setCellListener) {
        ListenerManager.setCellListener = setCellListener;
    }

    public static void setLocationListener(LocationListener locationListener) {
        ListenerManager.locationListener = locationListener;
    }

    public static CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    public static void setGuidePermissionsDelegate(
            GuidePermissionsDelegate guidePermissionsDelegate) {
        ListenerManager.guidePermissionsDelegate = guidePermissionsDelegate;
    }

    /**
     * Drops only the first equal entry, so a token listener registered twice keeps one copy after
     * a single call.
     */
    public static void removeTokenListener(TokenListener tokenListener) {
        ListenerManager.tokenListeners.remove(tokenListener);
    }

    public static VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    public static LocationListener getLocationListener() {
        return locationListener;
    }

    /**
     * Appends to loginOutListeners; null is rejected by the queue and duplicates are kept.
     */
    public static void addLoginOutListener(LoginOutListener loginOutListener) {
        ListenerManager.loginOutListeners.add(loginOutListener);
    }

    public static void setModifyPasswordListener(
            ModifyPasswordListener modifyPasswordListener) {
        ListenerManager.modifyPasswordListener = modifyPasswordListener;
    }

    public static void setMultiFactorListener(MultiFactorListener multiFactorListener) {
        ListenerManager.multiFactorListener = multiFactorListener;
    }

    public static PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public static void setGlobalizationListener(GlobalizationListener globalizationListener) {
        ListenerManager.globalizationListener = globalizationListener;
    }

    /**
     * Appends to bizLoginListeners; null throws NullPointerException, and each duplicate needs its
     * own removeBizLoginListener call.
     */
    public static void addBizLoginListener(BizLoginListener bizLoginListener) {
        ListenerManager.bizLoginListeners.add(bizLoginListener);
    }

    /**
     * Appends to tokenListeners in registration order; null is rejected and duplicates are
     * retained.
     */
    public static void addTokenListener(TokenListener tokenListener) {
        ListenerManager.tokenListeners.add(tokenListener);
    }

    public static WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    public static void setPrivacyListener(PrivacyListener privacyListener) {
        ListenerManager.privacyListener = privacyListener;
    }

    public static LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    /**
     * Replaces any earlier verify-code callback; passing null clears it.
     */
    public static void setVerifyCodeListener(VerifyCodeListener verifyCodeListener) {
        ListenerManager.verifyCodeListener = verifyCodeListener;
    }
}
