/*
 * Looks up the CNAME of one host by sending a single UDP query to a chosen DNS server and leaving
 * the decoded name in result. buildQuery joins a DnsHeader, the encodeName form of the host and a
 * DnsTail. send transmits that query, waits for one reply, checks its id, answer count and
 * response code, and reads the first answer at offsets derived from the host length. Any failure
 * leaves result empty, and exceptions are logged and swallowed.
 */
package j00;

import app.report.config.ReportLogger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DnsQuery {
    public String host;
    public String server;

    public String result = "";

    /** The DNS server's port: 53, the standard one, unless a setting points elsewhere. */
    public static int port = 53;

    public DnsQuery(String host, String server) {
        this.host = host;
        this.server = server;
    }

    public static byte[] concat(byte[]... arrays) {
        int lenAll = 0;
        for (int i = 0; i < arrays.length; i++) {
            lenAll += arrays[i].length;
        }

        int pos = 0;
        byte[] buffer = new byte[lenAll];
        for (int i = 0; i < arrays.length; i++) {
            System.arraycopy(arrays[i], 0, buffer, pos, arrays[i].length);
            pos += arrays[i].length;
        }
        return buffer;
    }

    /**
     * RCODE is the low four bits of the flags word, and send treats anything but 0 as failure.
     */
    public final int getResponseCode(int flags) {
        return (flags & 0xf);
    }

    public final void decodeName(String name) {
        char[] bytes = name.toCharArray();
        String host = "";

        for (int i = 0; i < bytes.length; ) {
            int chunkLength = bytes[i++];
            for (int l = 0; l < chunkLength; l++) {
                host += bytes[i++];
            }
            if (i != bytes.length) {
                host += '.';
            }
        }
        result = host;
    }

    public void send() {
        DatagramSocket socket = null;
        try {
            // Build query
            int len = host.length();
            // Type 5 asks for a CNAME record.
            byte[] query = buildQuery(host, (short)5);

            socket = new DatagramSocket();
            // A lost reply ends the wait after 5 s, and result stays "".
            socket.setSoTimeout(5000);
            InetSocketAddress serverAddress = new InetSocketAddress(server, port);
            socket.connect(serverAddress);
            DatagramPacket packet =
                    new DatagramPacket(query, query.length,
                                       serverAddress);
            socket.send(packet);

            // Receive response
            byte[] buffer = new byte[512];
            packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);

            byte[] data = packet.getData();
            if (null == data) {
                return;
            }

            DnsBuffer dnsBuffer = new DnsBuffer(data);
            dnsBuffer.seek(0);
            int responseId = dnsBuffer.readUnsignedShort();
            // The query id is rebuilt from its first two bytes, so a stray reply carrying another
            // id is dropped.
            int queryId = ((query[0] & 0xff) << 8) | (query[1] & 0xff);
            if (responseId != queryId) {
                return;
            }

            dnsBuffer.seek(2);

            int flags = dnsBuffer.readUnsignedShort();

            dnsBuffer.seek(6);
            int answerCount = dnsBuffer.readUnsignedShort();
            if (answerCount == 0) {
                return;
            }

            if (getResponseCode(flags) != 0) {
                return;
            }

            // The question ends at 12 + (len + 2) + 4. A 2-byte name pointer, type, class and TTL
            // add 10 more, so RDLENGTH sits at len + 28 and the data starts at len + 30. For
            // "a.com", with len 5, RDLENGTH is read at offset 33. These offsets hold only when the
            // answer name is a compression pointer.
            dnsBuffer.seek(28 + len);
            int answerLen = dnsBuffer.readUnsignedShort();
            byte[] answer = new byte[answerLen];
            System.arraycopy(data, 30 + len, answer, 0, answerLen);

            // Get cname
            if (answer[answerLen - 2] == (byte)0xc0) {
                String name = "";
                int lastIndex = answerLen - 2;
                // The pointer's offset is unsigned; the name it points at runs, label by label,
                // up to its zero byte.
                int pos = answer[answerLen - 1] & 0xff;
                int end = pos;
                while (data[end] != 0) {
                    end += (data[end] & 0xff) + 1;
                }
                byte[] cname = new byte[lastIndex + end - pos];
                System.arraycopy(answer, 0, cname, 0, lastIndex);
                System.arraycopy(data, pos, cname, lastIndex, end - pos);
                name = new String(cname);
                decodeName(name);
            }
        } catch (Exception e) {
            ReportLogger.log("cname : " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    public String getResult() {
        return result;
    }

    /**
     * Each dot-separated label becomes a length char followed by its chars, and a zero char ends
     * the name. "a.com" gives 1,'a',3,'c','o','m',0, which is exactly name.length() + 2 chars.
     */
    public final String encodeName(String name) {
        char[] encodedName = new char[name.length() + 2];
        // add termination '.'
        char[] temp = (name + ".").toCharArray();
        int index = 0;
        int start = 0;
        for (int i = 0; i < temp.length; ++i) {
            if ((temp[i] == '.')) {
                encodedName[index++] = (char)(i - start);
                for (int j = start; j < i; ++j) {
                    encodedName[index++] = temp[j];
                }
                start = i + 1;
            }
        }

        encodedName[index] = 0;
        String output = String.valueOf(encodedName);
        return output;
    }

    public final byte[] buildQuery(String host, short type) {
        byte[] id = null;
        DnsHeader header = new DnsHeader();
        header.setFlagBit(6);
        header.setFlagBit(7);
        header.setCount((short)0, (short)1);
        header.setCount((short)1, (short)0);
        header.setCount((short)2, (short)0);
        header.setCount((short)3, (short)0);

        DnsTail tail = new DnsTail(type, (short)1 /*IN (Internet)*/);

        String encodedHost = encodeName(host);
        // For ASCII names each char becomes one byte, which keeps the name at len + 2 bytes as
        // send's offsets require.
        byte[] dnsQuery = encodedHost.getBytes();

        byte[][] array = new byte[3][];
        array[0] = header.toBytes();
        array[1] = dnsQuery;
        array[2] = tail.toBytes();
        id = concat(array);

        return id;
    }
}
