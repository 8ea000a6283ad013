/*
 * Feeds SeatCount hand-built ConfirmInfo objects and checks the seat count and the passenger limit
 * it returns.
 */
package seat.count;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo;

import org.junit.Test;

/** Seat count defaults to 4; the passenger limit is capped by it and falls back to it. */
public class SeatCountTest {

    /**
     * Both fields are boxed, so the helper can pass null as well as 0.
     */
    private static ConfirmInfo seats(Integer limit, Integer count) {
        ConfirmInfo info = new ConfirmInfo();
        info.seatInfo = new ConfirmInfo.SeatInfo();
        info.seatInfo.passengerLimit = limit;
        info.seatInfo.seatCount = count;
        return info;
    }

    @Test
    public void limitIsCappedByTheSeatCountAndFallsBackToIt() {
        assertEquals(4, SeatCount.getSeatCount(null));
        // A seat count of 0 is treated like a missing one and gives 4.
        assertEquals(4, SeatCount.getSeatCount(seats(2, 0)));
        assertEquals(2, SeatCount.getSeatLimit(seats(2, 6)));
        assertEquals(4, SeatCount.getSeatLimit(seats(6, 4)));
        // A limit of 0 falls back to the seat count of 6.
        assertEquals(6, SeatCount.getSeatLimit(seats(0, 6)));
        // Both null: the limit falls back to the seat count, which itself defaults to 4.
        assertEquals(4, SeatCount.getSeatLimit(seats(null, null)));
    }
}
