/*
 * Wraps a native VAD engine object behind synchronized methods, so calls made through one detector
 * run one at a time. Setup goes through setParams, which forwards each map entry as an integer
 * pair. Audio then goes in as PCM bytes through detectVoice or detectFrame, and state, status and
 * errors are read back from the engine.
 */
package app.vad;

import com.xiaoju.speechdetect.vad.vadJni;

import audio.PcmConverter;

import java.io.IOException;
import java.util.Map;

public class VadDetector {

    public final vadJni jni;

    public VadDetector() {
        jni = new vadJni();
    }

    public static VadDetector getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Keys and values are parsed from their toString forms. The first nonzero result throws an
     * IOException carrying that code, leaving earlier entries already applied, and an empty map
     * returns 0.
     */
    public synchronized int setParams(Map params) throws IOException {
        for (Object entryObject : params.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            int code = jni.setParam(Integer.parseInt(entry.getKey().toString()),
                Integer.parseInt(entry.getValue().toString()));
            if (code != 0) {
                throw new IOException(code + "==set params");
            }
        }
        return 0;
    }

    public synchronized int getState() {
        return jni.getState();
    }

    public synchronized int getStatus() {
        return jni.getStatus();
    }

    public synchronized int getVersion() {
        return jni.getVersion();
    }

    public synchronized int getLastError() {
        return jni.getLastError();
    }

    public synchronized int detectVoice(byte[] pcmBytes) {
        if (pcmBytes != null) {
            short[] shortBuffer = PcmConverter.toShorts(pcmBytes);
            return jni.detectVoice(shortBuffer, shortBuffer.length);
        }
        return jni.detectVoice(null, 0);
    }

    public synchronized int detectFrame(byte[] pcmBytes, int frameBytes) {
        return jni.detectFrame(pcmBytes, frameBytes);
    }

    public static class Holder {
        public static final VadDetector INSTANCE = new VadDetector();
    }
}
