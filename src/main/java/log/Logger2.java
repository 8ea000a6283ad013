package log;

/**
 * A leveled logger, as the navigation logger writes through it.
 */
public interface Logger2 {
    void info(String msg);

    void debug(String msg);

    void warn(String msg);

    void error(String msg);
}
