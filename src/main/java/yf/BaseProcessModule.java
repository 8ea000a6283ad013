/*
 * Template for audio processing modules that guards start and stop with a started flag under the
 * object's lock. Subclasses supply performStart and performStop. start calls performStart only
 * while stopped and stores its result as the new state, and stop calls performStop only while
 * started. Errors go to an optional listener through reportError.
 */
package yf;

import com.didi.sdk.audiorecorder.helper.recorder.modules.ModuleConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.LogUtil;

public abstract class BaseProcessModule implements 
        ProcessContracts.ProcessModule,
        ProcessContracts.ErrorListenerSetter {

    public AtomicBoolean started = new AtomicBoolean(false);
    public AudioRecorder.ErrorListener errorListener;
    public AudioRecorder.EnableListener enableListener;
    /**
     * Built at construction from this object's toString, so each log line names the specific
     * instance.
     */
    public final String logTag = "AudioProcessModule(" + this + ") -> ";

    public abstract boolean performStart();

    public abstract void performStop();

    /**
     * Copies the listener into a local before the null check, so a reset to null between the check
     * and the call cannot cause a NullPointerException.
     */
    public void reportError(int code) {
        AudioRecorder.ErrorListener listener = this.errorListener;
        if (listener != null) {
            listener.onError(code);
        }
    }

    @Override
    public final void setErrorListener(AudioRecorder.ErrorListener listener) {
        this.errorListener = listener;
    }

    public final void setEnableListener(AudioRecorder.EnableListener listener) {
        this.enableListener = listener;
    }

    @Override
    public synchronized final boolean isStarted() {
        boolean result = started.get();
        if (ModuleConfig.DEBUG) {
            LogUtil.log(logTag + "isStarted: " + result);
        }
        return result;
    }


    @Override
    public synchronized final void start() {
        LogUtil.log(logTag + "start -> mIsStarted = " + started.get());
        if (!started.get()) {
            LogUtil.log(logTag + "start -> performStart");
            boolean ret = performStart();
            LogUtil.log(logTag + "start -> performStart2");
                // A false return leaves the module stopped, so a later start call tries again.
                started.set(ret);
            LogUtil.log(logTag + "start -> mIsStarted = " + started.get());
        }
    }

    @Override
    public synchronized final void stop() {
        LogUtil.log(logTag + "stop -> mIsStarted = " + started.get());
        if (started.get()) {
                // Cleared before performStop runs, so isStarted called from performStop already
                // reports false.
                started.set(false);
            LogUtil.log(logTag + "stop -> mIsStarted = " + started.get());
            LogUtil.log(logTag + "stop -> performStop");
            performStop();
            LogUtil.log(logTag + "stop -> performStop2");
            }
        }
    }
