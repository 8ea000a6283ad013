package ng

/** What a reverse-geocoding lookup is asked with: who asks, and the position to look up. */
interface ReverseGeoInput {
    fun productId(): String?
    fun accKey(): String?
    fun callerId(): String?
    fun location(): GeoLocation?

    /** A position with its accuracy, provider and coordinate type (4 WGS-84, else GCJ-02). */
    interface GeoLocation {
        val latitude: Double
        val longitude: Double
        val accuracy: Float
        val provider: String?
        fun coordinateType(): Int
    }
}
