/*
 * Contract for a voice component: speech output, recording control, and audio settings such as
 * mute, speaker, mode and volume.
 */
package app.util;

public interface VoiceController {
    void init();
    void speak(String text);
    void sendText(String s, String value);
    void startRecording();
    void stopRecording(boolean flag, VoiceCallback callback);
    boolean isRecording();
    void setMuted(boolean muted);
    void setSpeakerOn(boolean on);
    void setMode(int mode);
    void setVolume(float volume);
}
