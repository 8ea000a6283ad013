package com.didi.map.sdk.assistant.business;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;

import app.util.AppContextHolder;

/**
 * Stand-in for the voice-assistant SDK's voice manager (com.didi.map.sdk.assistant), which Maven
 * Central does not serve: whether the microphone is recording, and the dialog session. The SDK's
 * dialog flow, which leaves a session pending for the next action request, does not run here, so
 * no session is ever pending.
 */
public class VoiceManager {

    private static final VoiceManager INSTANCE = new VoiceManager();

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return AudioRecordService.getInstance().isRecording();
    }

    public boolean hasPendingSession() {
        return false;
    }

    public Session getSession() {
        return null;
    }

    public void consumeSession() {
    }

    public int getSessionRound() {
        return 0;
    }

    /** The app the assistant runs in, by its package name. */
    public String getClientName() {
        return AppContextHolder.getAppContext() == null ? null : AppContextHolder.getAppContext().getPackageName();
    }

    public static class Session {
        public String session_info;
        public String sessionId;
    }
}
