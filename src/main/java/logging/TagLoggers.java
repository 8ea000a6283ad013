package logging;

/** Named loggers by tag. */
public class TagLoggers {

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
