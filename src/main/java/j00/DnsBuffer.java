/*
 * Wraps a received DNS message for reading. seek moves to an absolute offset and reopens the limit
 * to the full array, and each read returns a big-endian unsigned value while advancing the
 * position.
 */
package j00;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DnsBuffer {
    public ByteBuffer buffer;

    public DnsBuffer(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes);
    }

    public void seek(int position) {
        ((Buffer) buffer).position(position);
        ((Buffer) buffer).limit(buffer.capacity());
    }

    public int position() {
        return buffer.position();
    }

    public int readUnsignedShort() {
        return buffer.getShort() & 0xffff;
    }

    public int readUnsignedByte() {
        return buffer.get() & 0xff;
    }
}
