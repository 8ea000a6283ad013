package transferapi;

import app.transfer.Logger2;

/**
 * Logger of the transfer service: TransferLog writes progress through info and warnings through
 * log. It is the transfer engine's Logger2 with info added, so one logger serves both names.
 */
public interface Logger extends Logger2 {
    void info(String msg);
}
