/*
 * Read-only view of an order: its id, start, end and stop locations, car type, level, note and
 * tag, plus many yes/no status flags. It extends an IM feature interface and the business base
 * order type, and overrides getStatus and getType from those supertypes. The int constants
 * VALUE_P, VALUE_Q and VALUE_R are plain values that no shown code reads.
 */
package app.order;

import com.didi.sdk.business.api.BusinessServiceProvider;
import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

public interface OrderInfo extends IMServiceProvider.IMServiceFeature, BusinessServiceProvider.BaseOrder {
    int VALUE_P = 1; // 1
    int VALUE_Q = 0; // 0
    int VALUE_R = 1; // 1

    int getCarType();

    MapServiceProvider.Poi getEndPoi();

    int getLevel();

    String getNote();

    String getOrderId();

    MapServiceProvider.Poi getStartPoi();

    @Override
    int getStatus();

    List<MapServiceProvider.Poi> getStops();

    String getTag();

    @Override
    int getType();

    boolean isAirport();

    boolean isCancelable();

    boolean isCarpool();

    boolean isCompleted();

    boolean isDeleted();

    boolean isDirectRoute();

    boolean isFinished();

    boolean isNight();

    boolean isPaid();

    boolean isPickedUp();

    boolean isPreAuth();

    boolean isPrepaid();

    boolean isPriority();

    boolean isRated();

    boolean isSelected();

    boolean isShared();

    boolean isSharing();

    boolean isUrgent();

    boolean isValid();

    boolean isWaiting();
}
