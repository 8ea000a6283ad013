/*
 * Builds the 12-byte DNS header, made of a random query id, a flags word and the four section
 * counts, each written big-endian by toBytes.
 */
package j00;

import java.security.SecureRandom;
import java.util.Random;

public class DnsHeader {
    public short id;
    public short flags;
    public short[] counts;
    public static Random RANDOM = new SecureRandom();

    public DnsHeader() {
        reset();
    }

    /**
     * Bit n counts from the most significant end, so n = 7 gives mask 1 << 8 = 0x0100, the
     * recursion-desired bit.
     */
    public static short applyFlagBit(short flags, int n, boolean value) {
        if (value) {
            return (short)(flags | (1 << (15 - n)));
        }
        else {
            return (short)(flags & (~(1 << (15 - n))));
        }
    }

    public void setFlagBit(int n) {
        flags = DnsHeader.applyFlagBit(flags, n, true);
    }

    public void setCount(short index, short value) {
        counts[index] = value;
    }

    public final void reset() {
        counts = new short[4];
        flags = 0;
        // nextInt(Short.MAX_VALUE) yields 0 to 32766, so the cast never makes the id negative.
        id = (short)RANDOM.nextInt(Short.MAX_VALUE);
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[12];

        bytes[0] = (byte) (id >> 8);
        bytes[1] = (byte) (id);

        bytes[2] = (byte) (flags >> 8);
        bytes[3] = (byte) (flags);

        int index = 4;
        for (short count : counts) {
            bytes[index] = (byte) (count >> 8);
            bytes[index + 1] = (byte) (count);
            index += 2;
        }
        return bytes;
    }
}
