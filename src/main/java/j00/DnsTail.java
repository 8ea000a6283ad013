/*
 * Holds a question's type and class and writes them as the four big-endian bytes that follow the
 * encoded name.
 */
package j00;

public class DnsTail {
    public short type;
    public short aClass;

    public DnsTail(short aType, short aClass) {
        type = aType;
        this.aClass = aClass;
    }

    public byte[] toBytes() {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (type >> 8);
        bytes[1] = (byte) (type);
        bytes[2] = (byte) (aClass >> 8);
        bytes[3] = (byte) (aClass);
        return bytes;
    }
}
