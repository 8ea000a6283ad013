package com.didi.speechsynthesizer;

import android.os.Handler;
import android.os.Looper;

import com.didi.speechsynthesizer.publicutility.SpeechError;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the vendor's TTS engine (com.didi.speechsynthesizer, a native library): it speaks
 * one text at a time and produces no sound. Given a text it reports, on the main thread, start,
 * then one piece of progress per character (the character's bytes; the percentage spoken), each
 * SPEAK_MILLIS_PER_CHAR apart, then the end, as the engine would. A new text or cancel() cancels
 * the text being spoken; an empty text is an error.
 */
public class SpeechSynthesizer {

    public static final int ERROR_EMPTY_TEXT = 1;
    public static final long SPEAK_MILLIS_PER_CHAR = 50;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    /** The text being spoken, its listener and the next character to speak; null when idle. */
    private String text;
    private SpeechSynthesizerListener speaking;
    private int next;

    public void setListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public void speak(final String text) {
        cancel();
        final SpeechSynthesizerListener target = listener;
        if (target == null) {
            return;
        }
        if (text == null || text.isEmpty()) {
            handler.post(() -> target.onError(this, new SpeechError(ERROR_EMPTY_TEXT, "empty text")));
            return;
        }
        this.text = text;
        this.speaking = target;
        this.next = 0;
        target.onStartWorking(this);
        handler.post(() -> {
            target.onSpeechStart(this);
            handler.postDelayed(this::speakNext, SPEAK_MILLIS_PER_CHAR);
        });
    }

    private void speakNext() {
        SpeechSynthesizerListener target = speaking;
        if (target == null) {
            return;
        }
        int end = text.offsetByCodePoints(next, 1);
        byte[] piece = text.substring(next, end).getBytes(StandardCharsets.UTF_8);
        next = end;
        boolean last = next >= text.length();
        target.onNewDataArrive(this, piece, last);
        target.onSpeechProgressChanged(this, piece, next * 100 / text.length());
        if (!last) {
            handler.postDelayed(this::speakNext, SPEAK_MILLIS_PER_CHAR);
            return;
        }
        speaking = null;
        text = null;
        target.onSynthesizeFinish(this);
        target.onSpeechFinish(this);
    }

    /** Stops the text being spoken, which reports onCancel; nothing when idle. */
    public void cancel() {
        SpeechSynthesizerListener target = speaking;
        handler.removeCallbacksAndMessages(null);
        speaking = null;
        text = null;
        if (target != null) {
            target.onCancel(this);
        }
    }
}
