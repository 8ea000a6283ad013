package app.order;

/**
 * SERVICE_2011 has the same value as ResultCodes.CODE_OK.
 */
public interface ServiceCodes {
    int SERVICE_2011 = 2011; // 0x7db
    int SERVICE_B = 11;      // 0xB
    int SERVICE_EIGHT = 8;
    int SERVICE_FIVE = 5;    // 0x5
    int SERVICE_FOUR = 4;    // 0x4
    int SERVICE_ONE = 1;     // 0x1
    int SERVICE_SEVEN = 7;   // 0x7
    int SERVICE_TWELVE = 12; // 0xC
    int SERVICE_TWO = 2;
}
