package app.transfer;

/**
 * Logger interface for the transfer engine.
 */
public interface Logger2 {
    /**
     * TransferManager.setLogger hands this to the engine and drops it when no engine is loaded.
     */
    void log(String msg);
    void error(String msg);
}
