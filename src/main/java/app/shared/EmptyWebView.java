/*
 * Placeholder BrowserView whose methods all do nothing: commands are ignored, queries return null,
 * false or 0, and getType reports the fixed tag "Nothing". Every method except getView is final,
 * so a subclass can change only the view it returns. Setters store nothing, so the matching
 * getters, such as getUpdateUIHandler and getExtraData, still return null after a set. Being
 * abstract, the class is used only through a subclass.
 */
package app.shared;

import android.graphics.Bitmap;
import android.graphics.Picture;
import android.view.View;

import com.didi.onehybrid.api.core.IWebSettings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bridge2.BridgeInvoker;

import ui.UpdateUIHandler;

import browser.BrowserView;
import browser.WebChromeClient;
import browser.WebViewClient;

public abstract class EmptyWebView implements BrowserView {

    @Override
    public final void loadUrl(@NotNull String s) {

    }

    @Override
    public final void reload() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void goBack() {

    }

    @Override
    public final void goForward() {

    }

    /**
     * Always false, consistent with the no-op goBack, so a check followed by goBack does nothing
     * either way.
     */
    @Override
    public final boolean canGoBack() {
        return false;
    }

    @Override
    public final boolean canGoForward() {
        return false;
    }

    @Override
    public final void clearHistory() {

    }

    /**
     * False for every step count, including 0.
     */
    @Override
    public final boolean canGoBackOrForward(int steps) {
        return false;
    }

    @Override
    public final void goBackOrForward(int i) {

    }

    @Override
    public final void stopLoading() {

    }

    @Override
    public final void onDestroy() {

    }

    @Override
    public final void clearView() {

    }

    @Override
    @Nullable
    public final String getUrl() {
        // Null because loadUrl, loadData and postUrl never record a page.
        return null;
    }

    @Override
    @Nullable
    public final String getTitle() {
        return null;
    }

    @Override
    @Nullable
    public final Bitmap getFavicon() {
        return null;
    }

    @Override
    public final int getProgress() {
        // Zero progress and, below, zero content height, since no page ever loads.
        return 0;
    }

    @Override
    public final int getContentHeight() {
        return 0;
    }

    /**
     * The only method left non-final; this base returns null, so a subclass overrides it to supply
     * a real view.
     */
    @NotNull
    @Override
    public View getView() {
        return null;
    }

    @Override
    public final void recycle() {

    }


    @Override
    public final void setWebChromeClient(@NotNull WebChromeClient webChromeClient) {

    }

    @NotNull
    @Override
    public final String getType() {
        // Constant tag that callers can compare to recognise this placeholder.
        return "Nothing";
    }

    @Override
    public final boolean pageUp(boolean b) {
        return false;
    }

    @Override
    public final boolean pageDown(boolean b) {
        return false;
    }


    @Override
    public final void removeJavascriptInterface(@NotNull String s) {

    }

    @NotNull
    @Override
    public final IWebSettings getWebSettings() {
        return null;
    }

    @Override
    public final void loadData(@NotNull String s, @Nullable String s1, @Nullable String s2) {

    }

    @Override
    public final void loadDataWithBaseURL(@Nullable String s, @NotNull String s1, @Nullable String s2, @Nullable String s3, @Nullable String s4) {

    }

    /**
     * The body bytes are dropped unread.
     */
    @Override
    public final void postUrl(@NotNull String s, @NotNull byte[] bytes) {
    }



    @Override
    public final void pauseTimers() {

    }

    @Override
    public final void resumeTimers() {

    }



    @Override
    public final void setWebViewClient(@NotNull WebViewClient webViewClient) {

    }

    @Override
    public final void clearFormData() {

    }


    @Nullable
    @Override
    public final Picture capturePicture() {
        return null;
    }

    @Override
    public final float getScale() {
        // Scale is reported as 0, not 1, since nothing is rendered.
        return 0;
    }

    @Override
    public final void setWebContentsDebugEnabled(boolean b) {

    }

    /**
     * The handler is not kept, so getUpdateUIHandler returns null even right after this call.
     */
    @Override
    public final void setUpdateUIHandler(@NotNull UpdateUIHandler updateUIHandler) {
    }

    @Nullable
    @Override
    public final UpdateUIHandler getUpdateUIHandler() {
        return null;
    }


    /**
     * The object is not registered, so no script can reach it.
     */
    @Override
    public final void addJavascriptInterface(@NotNull Object o, @NotNull String s) {

    }

    /**
     * No script runs, and the callback is never invoked.
     */
    @Override
    public final void evaluateJavascript(@NotNull String s, @Nullable hybrid.common.ValueCallback<String> valueCallback) {

    }

    @Override
    public final void clearCache(boolean b) {

    }

    @Override
    public final void setDownloadListener(@NotNull BrowserView.DownloadListener downloadListener) {

    }

    @Override
    public final void setBridgeInvoker(@NotNull BridgeInvoker bridgeInvoker) {
    }

    /**
     * Nothing is stored, so getExtraData returns null for every key.
     */
    @Override
    public final void setExtraData(@NotNull String s, @NotNull Object o) {

    }

    @Nullable
    @Override
    public final Object getExtraData(@NotNull String s) {

        return null;
    }

    @Nullable
    @Override
    public final String getOriginalUrl() {
        return null;
    }

    @Nullable
    @Override
    public final Object getExportModuleInstance(@NotNull Class<?> aClass) {
        // Null for any requested class.
        return null;
    }

    @Override
    public final void setRendererPriorityPolicy(int i, boolean b) {
    }
}
