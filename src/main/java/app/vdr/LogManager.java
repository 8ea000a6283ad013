/*
 * Forwards log lines to a replaceable LogWriter held by one shared instance; info and log drop
 * their message silently while no writer is set or after null is set.
 */
package app.vdr;

public class LogManager {
    public LogWriter logWriter;

    public void info(String log) {
        if (logWriter != null) {
            logWriter.info(log);
        }
    }

    public void log(String log) {
        if (logWriter != null) {
            logWriter.log(log);
        }
    }

    public void setLogWriter(LogWriter logWriter) {
        this.logWriter = logWriter;
    }

    public static LogManager getInstance() {
        return LogManagerHolder.getInstance();
    }

    public static class LogManagerHolder {
        /**
         * Public and non-final, so any caller can replace the shared instance.
         */
        public static LogManager INSTANCE = new LogManager();

        public static LogManager getInstance() {
            return LogManagerHolder.INSTANCE;
        }
    }
}
