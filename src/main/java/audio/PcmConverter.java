package audio;

/** 16-bit little-endian PCM bytes to samples. */
public class PcmConverter {

    /** One short per two bytes; an odd last byte is dropped. */
    public static short[] toShorts(byte[] pcm) {
        short[] samples = new short[pcm.length / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
        }
        return samples;
    }
}
