package com.didi.sdk.tpush.contrl;

import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the long-connection push SDK. No push server can be had: connect and disconnect
 * change the state and tell the listeners; sendData numbers each packet (its 8-byte sequence,
 * little-endian) and keeps it in {@link #sentPackets()} for whoever reads the outgoing side.
 */
public final class TPushManager {

    public static final int CODE_CONNECTED = 0;
    public static final int CODE_DISCONNECTED = -1;

    private static final TPushManager INSTANCE = new TPushManager();

    private final CopyOnWriteArrayList<IConnectionRspListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Packet> sent = Collections.synchronizedList(new ArrayList<>());
    private final AtomicLong seq = new AtomicLong();
    private volatile boolean connected;

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public static final class Packet {
        public final int msgType;
        public final byte[] data;
        public final long seq;

        Packet(int msgType, byte[] data, long seq) {
            this.msgType = msgType;
            this.data = data;
            this.seq = seq;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        setConnected(true, CODE_CONNECTED, "connected");
    }

    public void disconnect() {
        setConnected(false, CODE_DISCONNECTED, "disconnected");
    }

    private void setConnected(boolean now, int code, String msg) {
        if (connected == now) {
            return;
        }
        connected = now;
        for (IConnectionRspListener listener : listeners) {
            listener.onConnectionResponse(code, msg);
        }
    }

    public void addListener(IConnectionRspListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(IConnectionRspListener listener) {
        listeners.remove(listener);
    }

    /** Sends one packet; fills seqOut (8 bytes, little-endian) with its sequence number. */
    public void sendData(int msgType, byte[] data, byte[] seqOut) {
        long n = seq.incrementAndGet();
        for (int i = 0; i < 8 && i < seqOut.length; i++) {
            seqOut[i] = (byte) (n >>> (8 * i));
        }
        sent.add(new Packet(msgType, data, n));
    }

    public List<Packet> sentPackets() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
