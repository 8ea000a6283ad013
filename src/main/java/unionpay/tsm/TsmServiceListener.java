package unionpay.tsm;

/** Hears when the UnionPay TSM service connects and disconnects. */
public interface TsmServiceListener {
    void onConnected();

    void onDisconnected();
}
