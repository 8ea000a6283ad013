/*
 * Contract for a controllable audio recorder that can start, stop, cancel, release and report
 * whether it has started, with separate listeners for errors, lifecycle and enabling. Nested
 * interfaces define its callbacks: path and name results, each with a success and an error method,
 * integer values, a done signal, record start and result, and raw PCM data.
 */
package yf;

import com.didi.sdk.audiorecorder.model.RecordResult;

public interface AudioRecorder {
    void startRecording();

    void setErrorListener(ErrorListener listener);

    void stopRecording();

    void release();

    void setLifecycleListener(LifecycleListener listener);

    void setEnableListener(EnableListener listener);

    void cancel();

    boolean isStarted();

    /**
     * Configurable also accepts a ProcessContracts.Pcm16kSource, tying recorders to the 16 kHz PCM
     * contracts.
     */
    interface Configurable {
            void setPathListener(PathListener listener);

            void setNameListener(NameListener listener);

            void setValueListener(ValueListener listener);

            void setSource(ProcessContracts.Pcm16kSource source);
    }

    interface PathListener {
        void onPathReady(String path);

        void onPathError(String message);
}

    interface NameListener {
        void onNameReady(String name);

        void onNameError(String message);
}

    interface ValueListener {
        void onValue(int value);
}

    interface EnableListener {
        void onEnabled(boolean enabled);
}

    interface ErrorListener {
        void onError(int code);
}

    interface LifecycleListener {
        void onStart();

        void onStop();

        void onPause();

        void onResume();
}

    interface DoneListener {

        void onDone();
}

    interface RecordListener {
        void onRecordStart(String outputPath);

        void onRecordResult(RecordResult result);

}

    /**
     * PcmListener inherits all four lifecycle callbacks, so implementers handle start, stop, pause
     * and resume as well as data.
     */
    interface PcmListener extends LifecycleListener {
        void onPcmData(byte[] data, int offset, int length);
}
}
