package bridge2;

/** Hands a bridge method's result back to the page. */
public interface HybridCallback {
    void onCallBack(Object... params);
}
