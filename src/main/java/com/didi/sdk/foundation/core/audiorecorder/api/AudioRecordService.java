package com.didi.sdk.foundation.core.audiorecorder.api;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

import app.util.AppContextHolder;

/**
 * The in-car audio recorder service, as far as the request layer needs it.
 */
public class AudioRecordService {

    private static final AudioRecordService INSTANCE = new AudioRecordService();

    public static AudioRecordService getInstance() {
        return INSTANCE;
    }

    private volatile int recordPermission;

    /**
     * Keeps whether the driver has agreed to in-car recording (1: agreed); the business is not kept.
     */
    public void updateRecordPermission(int permission, String businessId, Object extra) {
        recordPermission = permission;
    }

    public int getRecordPermission() {
        return recordPermission;
    }

    /** True while this app has an active audio recording. */
    public boolean isRecording() {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return false;
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return false;
        }
        List<AudioRecordingConfiguration> active = audio.getActiveRecordingConfigurations();
        return active != null && !active.isEmpty();
    }
}
