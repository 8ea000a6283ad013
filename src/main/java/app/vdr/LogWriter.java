package app.vdr;

/** Where LogManager sends the VDR log lines. */
public interface LogWriter {
    void info(String log);

    void log(String log);
}
