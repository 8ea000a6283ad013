package com.xiaoju.speechdetect.vad;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the native voice-activity detector (a JNI library that does not load in the JVM).
 * It detects voice by energy: a buffer whose mean absolute sample reaches the threshold (param
 * code 2, default 500) is voice. The codes are the app's VadCodes: state 0 idle / 1 active / 7
 * silence; setParam gives 0, or -118 (bad argument) for a negative value; a null or empty buffer
 * is -100.
 */
public class vadJni {

    public static final int PARAM_ENERGY_THRESHOLD = 2;
    public static final int STATE_IDLE = 0;
    public static final int STATE_VOICE = 1;
    public static final int STATE_SILENCE = 7;
    public static final int ERR_BAD_PARAM = -118;
    public static final int ERR_NO_DATA = -100;
    public static final int VERSION = 1;

    private final Map<Integer, Integer> params = new HashMap<>();
    private int state = STATE_IDLE;
    private int lastError = 0;
    private int frames = 0;

    public vadJni() {
        params.put(PARAM_ENERGY_THRESHOLD, 500);
    }

    public int setParam(int code, int value) {
        if (value < 0) {
            lastError = ERR_BAD_PARAM;
            return ERR_BAD_PARAM;
        }
        params.put(code, value);
        return 0;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return frames;
    }

    public int getVersion() {
        return VERSION;
    }

    public int getLastError() {
        return lastError;
    }

    /** The state after the first length samples; an error code for no data. */
    public int detectVoice(short[] samples, int length) {
        if (samples == null || length <= 0) {
            lastError = ERR_NO_DATA;
            return ERR_NO_DATA;
        }
        long sum = 0;
        int n = Math.min(length, samples.length);
        for (int i = 0; i < n; i++) {
            sum += Math.abs(samples[i]);
        }
        frames++;
        state = sum / n >= params.get(PARAM_ENERGY_THRESHOLD) ? STATE_VOICE : STATE_SILENCE;
        return state;
    }

    /** The first frameBytes bytes as 16-bit little-endian samples. */
    public int detectFrame(byte[] pcm, int frameBytes) {
        if (pcm == null || frameBytes <= 1) {
            lastError = ERR_NO_DATA;
            return ERR_NO_DATA;
        }
        int n = Math.min(frameBytes, pcm.length) / 2;
        short[] samples = new short[n];
        for (int i = 0; i < n; i++) {
            samples[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
        }
        return detectVoice(samples, n);
    }
}
