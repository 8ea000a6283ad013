package order;

import com.peltelin.driver.order_serving.serving.model.RecordInfo;

/**
 * Base of the serving orders: id, status, priority and recording flag.
 */
public class BaseOrderInfo {

    /** Accepted: the driver is on the way to the passenger. */
    public static final int STATUS_ACCEPTED = 1;
    /** Arrived at the pick-up point, waiting for the passenger. */
    public static final int STATUS_ARRIVED = 2;
    /** Passenger on board, the trip is being charged. */
    public static final int STATUS_CHARGING = 3;
    public static final int STATUS_FINISHED = 4;
    public static final int STATUS_CANCELED = 5;

    public String mOrderId;
    public int mStatus;
    /** 1 for the primary order of a trip. */
    public int priority;
    public RecordInfo mRecordInfo;

    public boolean isPriority() {
        return priority == 1;
    }

    public boolean isRecordable() {
        return mRecordInfo != null && mRecordInfo.flag == RecordInfo.FLAG_RECORD;
    }

    public boolean isFinished() {
        return mStatus == STATUS_FINISHED || mStatus == STATUS_CANCELED;
    }

    public boolean isActive() {
        return mStatus >= STATUS_ACCEPTED && mStatus <= STATUS_CHARGING;
    }

    /** A newly accepted order whose passenger is not yet picked up. */
    public boolean isPending() {
        return mStatus == STATUS_ACCEPTED || mStatus == STATUS_ARRIVED;
    }

    public String getStatusText() {
        return String.valueOf(mStatus);
    }
}
