package com.didi.map.sdk.assistant.business;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;

import app.util.AppContextHolder;

/**
 * Stand-in for the voice-assistant SDK's voice manager (com.didi.map.sdk.assistant), which Maven
 * Central does not serve: whether the microphone is recording, and the dialog session that the
 * SDK's dialog flow leaves pending for the next action request.
 */
public class VoiceManager {

    private static final VoiceManager INSTANCE = new VoiceManager();

    private Session pending;
    private int sessionRound;

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return AudioRecordService.getInstance().isRecording();
    }

    /** Called by the dialog flow when an answer asks the driver a follow-up. */
    public synchronized void setPendingSession(Session session) {
        pending = session;
    }

    public synchronized boolean hasPendingSession() {
        return pending != null;
    }

    public synchronized Session getSession() {
        return pending;
    }

    /** The pending session has been sent: the dialog moves to its next round. */
    public synchronized void consumeSession() {
        if (pending != null) {
            pending = null;
            sessionRound++;
        }
    }

    public synchronized int getSessionRound() {
        return sessionRound;
    }

    /** The app the assistant runs in, by its package name. */
    public String getClientName() {
        return AppContextHolder.getAppContext() == null ? null : AppContextHolder.getAppContext().getPackageName();
    }

    public static class Session {
        public String session_info;
        public String sessionId;

        public Session(String sessionId, String sessionInfo) {
            this.sessionId = sessionId;
            this.session_info = sessionInfo;
        }
    }
}
