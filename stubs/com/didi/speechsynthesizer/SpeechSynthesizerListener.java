package com.didi.speechsynthesizer;

import com.didi.speechsynthesizer.publicutility.SpeechError;

/** Stand-in for the TTS engine's listener (com.didi.speechsynthesizer): the engine's events of one text. */
public interface SpeechSynthesizerListener {
    void onStartWorking(SpeechSynthesizer synthesizer);

    void onSpeechStart(SpeechSynthesizer synthesizer);

    void onNewDataArrive(SpeechSynthesizer synthesizer, byte[] data, boolean last);

    void onSpeechProgressChanged(SpeechSynthesizer synthesizer, byte[] data, int progress);

    void onSynthesizeFinish(SpeechSynthesizer synthesizer);

    void onSpeechPause(SpeechSynthesizer synthesizer);

    void onSpeechResume(SpeechSynthesizer synthesizer);

    void onSpeechFinish(SpeechSynthesizer synthesizer);

    void onCancel(SpeechSynthesizer synthesizer);

    void onError(SpeechSynthesizer synthesizer, SpeechError error);
}
