package seat.count

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo

/**
 * The seat limit never exceeds the seat count.
 */
object SeatCount {

    // Passenger limit capped by the seat count; falls back to the seat count when the limit is missing or below 1
    @JvmStatic
    fun getSeatLimit(confirmInfo: ConfirmInfo?): Int {
        val passengerLimit = confirmInfo?.seatInfo?.passengerLimit
        val seatCount = getSeatCount(confirmInfo)
        // A null limit counts as 0, so it also falls back to the seat count.
        return if ((passengerLimit ?: 0) < 1) {
            seatCount
        } else {
            // With a limit of 6 and 4 seats this gives 4; a limit of 2 gives 2.
            kotlin.math.min(passengerLimit ?: 0, seatCount)
        }
    }

    // Defaults to 4 seats when the count is missing or below 1
    @JvmStatic
    fun getSeatCount(confirmInfo: ConfirmInfo?): Int {
        val count = confirmInfo?.seatInfo?.seatCount
        return if ((count ?: 0) < 1) {
            4
        } else {
            count ?: 0
        }
    }
}
