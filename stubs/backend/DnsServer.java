package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a DNS server (the one that j00.DnsResolver asks for a host's CNAME): a UDP server
 * on 127.0.0.1 (a free port) answering CNAME questions from its own records. An answer's name
 * compresses the suffix it shares with the question into a pointer, as servers do; a name
 * without a record gets NXDOMAIN (rcode 3).
 */
public final class DnsServer {

    private final DatagramSocket socket;
    private final Map<String, String> cnames = new HashMap<>();

    private DnsServer(DatagramSocket socket) {
        this.socket = socket;
    }

    public static DnsServer start() throws SocketException {
        DnsServer server = new DnsServer(new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)));
        Thread thread = new Thread(server::serve, "dns-stand-in");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    /** Holds a CNAME record: host is an alias of cname. */
    public synchronized void putCname(String host, String cname) {
        cnames.put(host, cname);
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket query = new DatagramPacket(buffer, buffer.length);
                socket.receive(query);
                byte[] answer = answer(buffer);
                socket.send(new DatagramPacket(answer, answer.length, query.getSocketAddress()));
            } catch (IOException | RuntimeException e) {
                // a closed socket ends the loop; a bad packet is dropped
            }
        }
    }

    private synchronized byte[] answer(byte[] query) {
        // The question's name: labels from offset 12 up to a zero byte, then type and class.
        StringBuilder name = new StringBuilder();
        int[] labelAt = new int[64];
        int labels = 0;
        int at = 12;
        while (query[at] != 0) {
            labelAt[labels++] = at;
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(query, at + 1, query[at], java.nio.charset.StandardCharsets.US_ASCII));
            at += query[at] + 1;
        }
        int questionEnd = at + 5;
        String cname = cnames.get(name.toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(query, 0, 2);
        out.write(0x81);
        out.write(cname == null ? 0x83 : 0x80);
        writeShort(out, 1);
        writeShort(out, cname == null ? 0 : 1);
        writeShort(out, 0);
        writeShort(out, 0);
        out.write(query, 12, questionEnd - 12);
        if (cname != null) {
            writeShort(out, 0xc00c);
            writeShort(out, 5);
            writeShort(out, 1);
            writeShort(out, 0);
            writeShort(out, 300);
            byte[] data = encode(name.toString().split("\\."), labelAt, cname.split("\\."));
            writeShort(out, data.length);
            out.write(data, 0, data.length);
        }
        return out.toByteArray();
    }

    /** The CNAME's labels, its longest suffix shared with the question replaced by a pointer. */
    private static byte[] encode(String[] question, int[] labelAt, String[] cname) {
        int shared = 0;
        while (shared < Math.min(question.length, cname.length) - 1
                && question[question.length - 1 - shared].equals(cname[cname.length - 1 - shared])) {
            shared++;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < cname.length - shared; i++) {
            out.write(cname[i].length());
            out.write(cname[i].getBytes(java.nio.charset.StandardCharsets.US_ASCII), 0, cname[i].length());
        }
        if (shared > 0) {
            writeShort(out, 0xc000 | labelAt[question.length - shared]);
        } else {
            out.write(0);
        }
        return out.toByteArray();
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write((value >> 8) & 0xff);
        out.write(value & 0xff);
    }
}
