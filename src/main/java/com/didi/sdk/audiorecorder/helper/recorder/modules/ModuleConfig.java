package com.didi.sdk.audiorecorder.helper.recorder.modules;

/** Settings of the audio process modules. */
public class ModuleConfig {

    /** Logs each state query of a module when set. */
    public static boolean DEBUG = false;
}
