package rd;

/** Hears how an agreement signing ended: signed, or failed with a code and message. */
public interface SignListener {
    void onSuccess();

    void onFailure(int errNo, String errMsg);
}
