package app.order;

/**
 * CODE_OK equals ServiceCodes.SERVICE_2011. Values are inlined where used.
 */
public interface ResultCodes {
    int CODE_FOUR = 4; // 0x4
    int CODE_LIMIT = 1025; // 0x401
    int CODE_MINUS_TWO = -2;
    int CODE_OK = 2011; // 0x7db
    int CODE_ONE = 1; // 0x1
    int CODE_TWO = 2; // 0x2
}
