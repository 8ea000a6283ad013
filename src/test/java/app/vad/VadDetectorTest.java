/*
 * Checks VadDetector's voice detection against a threshold given through setParams. The input is
 * synthetic 16-bit PCM whose samples alternate between +amplitude and -amplitude. setParams
 * applies the map's entries in iteration order and stops at the first one it rejects. It then
 * throws an IOException whose message is the error code followed by "==set params".
 */
package app.vad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class VadDetectorTest {

    /**
     * Writes each sample little-endian, low byte first. For example, 1200 (0x04B0) becomes 0xB0,
     * 0x04, and the next sample, -1200 (0xFB50), becomes 0x50, 0xFB.
     */
    private static byte[] pcm(short amplitude, int samples) {
        byte[] bytes = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short v = (short) (i % 2 == 0 ? amplitude : -amplitude);
            bytes[2 * i] = (byte) v;
            bytes[2 * i + 1] = (byte) (v >> 8);
        }
        return bytes;
    }

    @Test
    public void voiceIsDetectedAgainstTheThresholdSet() throws IOException {
        VadDetector detector = new VadDetector();
        Map<Integer, Integer> params = new LinkedHashMap<>();
        params.put(VadCodes.paramThreshold, 1000);
        assertEquals(0, detector.setParams(params));
        // An amplitude of 1200 is above the threshold of 1000 and counts as voice; 800 is below it
        // and counts as silence.
        assertEquals(VadCodes.stateActive, detector.detectVoice(pcm((short) 1200, 160)));
        assertEquals(VadCodes.stateSilence, detector.detectVoice(pcm((short) 800, 160)));
        // detectFrame takes an explicit byte length: 160 samples of two bytes each make 320.
        assertEquals(VadCodes.stateActive, detector.detectFrame(pcm((short) 1200, 160), 320));
        // A null buffer returns errorNotInit, and getLastError still holds that code afterwards.
        assertEquals(VadCodes.errorNotInit, detector.detectVoice(null));
        assertEquals(VadCodes.errorNotInit, detector.getLastError());
    }

    @Test
    public void theFirstRejectedParamThrowsWithItsCode() throws IOException {
        VadDetector detector = new VadDetector();
        Map<Object, Object> params = new LinkedHashMap<>();
        params.put(VadCodes.paramThreshold, "700");
        params.put(VadCodes.paramSilenceMs, -1);
        // The threshold given as the string "700" is applied before the negative silence length is
        // rejected. A 700 amplitude then reads as active, so a sample equal to the threshold
        // counts as voice.
        IOException e = assertThrows(IOException.class, () -> detector.setParams(params));
        assertEquals(VadCodes.errorBadArgument + "==set params", e.getMessage());
        // The threshold set before the failure stays.
        assertEquals(VadCodes.stateActive, detector.detectVoice(pcm((short) 700, 10)));
    }
}
