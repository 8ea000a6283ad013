package l8;

/**
 * The name a traffic event type is reported under: its type code.
 */
public class TrafficTypeMapper {

    public static String toTypeName(int type) {
        return String.valueOf(type);
    }
}
