package connectionclass;

/**
 * Quality of the connection, from its measured bandwidth.
 */
public enum ConnectionQuality {
    UNKNOWN,
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT
}
