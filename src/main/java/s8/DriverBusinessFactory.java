/*
 * Builds the presenter for a navigation scene. Callers set the order id and stage first;
 * makePresenter then picks a presenter and its view by testing the scene's runtime type. Every
 * view wraps the shared mainView, and every presenter gets the current order id. Most presenters
 * also get the stage, and some get map margins or a best-view value read from mainView at
 * creation. A few branches record a service phase in NavRecordManager before returning. An
 * unlisted scene type, a null scene, or an unmatched value in the service-wait branch yields null.
 */
package s8;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.sixtyninebvxjfmrd_2;
import com.didichuxing.map.maprouter.sdk.base.sixtyninecoilxdgob_2;
import com.didichuxing.map.maprouter.sdk.base.sixtyninedyqqp_2;
import com.didichuxing.map.maprouter.sdk.base.sixtynineegqdvbw_2;
import com.didichuxing.map.maprouter.sdk.base.sixtyninehbtjc_2;
import com.didichuxing.map.maprouter.sdk.base.sixtyninehlkxt_2;
import com.didichuxing.map.maprouter.sdk.base.sixtyninehxuzhga_2;
import com.didichuxing.map.maprouter.sdk.base.sixtyninehyppyxbiw_2;
import com.didichuxing.map.maprouter.sdk.base.sixtyninenbksh_2;
import com.didichuxing.map.maprouter.sdk.base.sixtynineylwgtmgy_2;
import com.didichuxing.map.maprouter.sdk.base.sixtyninezviemvq_2;

import navrecord.NavRecordManager;
import l8.NaviLogger;

/**
 * 司机端构造器
 *
 */
public class DriverBusinessFactory implements factory.PresenterFactory {
    public static final String TAG = "DriverBusinessFactory ";
    /**
     * Read only when makePresenter runs and passed on unchanged to most presenters. A later change
     * does not reach presenters that were already built.
     */
    public int orderStage;
    /**
     * Defaults to an empty string, which is what presenters receive if setOrderId is never called.
     * setOrderId stores whatever it is given, including null.
     */
    public String orderId = "";

    public void setOrderStage(int stage) {
        orderStage = stage;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Every view this factory creates wraps this object, and some branches also read margins or a
     * best-view value from it.
     */
    public com.didi.nav.sdk.sixtyninephspm_2.sixtyninephspm_3 mainView;

    public DriverBusinessFactory(com.didi.nav.sdk.sixtyninephspm_2.sixtyninephspm_3 mainView) {
        this.mainView = mainView;
    }

    // 根据场景类型创建对应的 presenter
    @Override
    public mvp.BasePresenter makePresenter(Context context, sixtyninecoilxdgob_2 scene) {
        NaviLogger.logInfo(TAG,
                "makePresenter orderId:" + this.orderId + ", orderStage:" + this.orderStage);
        // Set before any branch is tested, so scene code "5" is recorded even when no presenter is
        // built and null is returned.
        NavRecordManager.getInstance().setSceneCode("5");
        // Branches are tested top to bottom with instanceof. If a scene class were a subtype of
        // more than one listed type, the earliest matching branch would win.
        if (scene instanceof sixtyninezviemvq_2) {
            return new playorder.PlayOrderPresenter(
                    new playorder.PlayOrderView(mainView), orderId, orderStage,
                    mainView.getPlayOrderMapBottomMargin(), mainView.getPlayOrderMapLeftMargin(),
                    mainView.getPlayOrderMapRightMargin());
        }
        // The pick-up presenter reads the same three play-order margin getters as the play-order
        // branch.
        if (scene instanceof sixtyninedyqqp_2) {
            return new pickuporder.PickUpOrderPresenter(
                    new pickuporder.PickUpOrderView(mainView), orderId, orderStage,
                    mainView.getPlayOrderMapBottomMargin(), mainView.getPlayOrderMapLeftMargin(),
                    mainView.getPlayOrderMapRightMargin());
        }
        if (scene instanceof sixtyninehyppyxbiw_2) {
            return new sfctravel.SfcTravelDetailPresenter(
                    new sfctravel.SfcTravelDetailView(mainView), orderId, orderStage,
                    mainView.getSfcTravelDetailBestView());
        }
        if (scene instanceof sixtyninehlkxt_2) {
            // Arrival and departure-wait both record service phase 1 and trip records phase 2. The
            // other branches leave the phase as it was.
            NavRecordManager.getInstance().setServicePhase(1);
            return new arrival.ArrivalPresenter(
                    new arrival.ArrivalView(mainView), orderId, orderStage);
        }

        if (scene instanceof sixtynineylwgtmgy_2) {
            NavRecordManager.getInstance().setServicePhase(1);
            return new departurewait.DepartureWaitPresenter(
                    new departurewait.DepartureWaitView(mainView), orderId, orderStage);
        }

        if (scene instanceof sixtyninehbtjc_2) {
            NavRecordManager.getInstance().setServicePhase(2);
            return new trip.TripPresenter(
                    new trip.TripView(mainView), orderId, orderStage);
        }

        if (scene instanceof sixtynineegqdvbw_2) {
            sixtyninenbksh_2 sfcWaitScene = (sixtynineegqdvbw_2) scene;
            // The int from sixtyninedyqqp picks the presenter. 1 gives the wait presenter, 0 gives
            // a tab view in mode 0, and any other value (for example 2 or -1) gives a tab view in
            // mode 1.
            if (sfcWaitScene.sixtyninedyqqp() == 1) {
                return new carpoolwait.CarpoolWaitPresenter(
                        new carpoolwait.CarpoolWaitView(mainView), orderId, orderStage);
            } else if (sfcWaitScene.sixtyninedyqqp() == 0) {
                return new carpooltab.CarpoolTabPresenter(
                        new carpooltab.CarpoolTabView(mainView, 0), orderId, orderStage);
            } else {
                return new carpooltab.CarpoolTabPresenter(
                        new carpooltab.CarpoolTabView(mainView, 1), orderId, orderStage);
            }
        }
        if (scene instanceof sixtyninebvxjfmrd_2) {
            // This presenter receives only the order id, not the stage.
            return new silentorder.SilentOrderPresenter(
                    new silentorder.SilentOrderView(mainView), orderId);
        }
        if (scene instanceof sixtyninehxuzhga_2) {
            sixtyninenbksh_2 serviceWaitScene = (sixtyninehxuzhga_2) scene;
            // Same selection as the carpool branch, except that only 2 maps to tab mode 1. Any
            // value other than 0, 1 or 2 leaves this block without returning and ends at the final
            // return null.
            if (serviceWaitScene.sixtyninedyqqp() == 1) {
                return new servicewait.ServiceWaitPresenter(
                        new servicewait.ServiceWaitView(mainView), orderId, orderStage);
            } else if (serviceWaitScene.sixtyninedyqqp()
                    == 0) {
                return new servicetab.ServiceTabPresenter(
                        new servicetab.ServiceTabView(mainView, 0), orderId, orderStage);
            } else if (serviceWaitScene.sixtyninedyqqp()
                    == 2) {
                return new servicetab.ServiceTabPresenter(
                        new servicetab.ServiceTabView(mainView, 1), orderId, orderStage);
            }
        }
        else if (scene instanceof com.didichuxing.map.maprouter.sdk.base.sixtynineobwidspf_2) {
            return new com.didi.nav.sdk.driver.staticorder.cruise.sixtyninephspm_2(
                    new com.didi.nav.sdk.driver.staticorder.cruise.sixtyninezczahfueh_2(mainView), orderId,
                    orderStage);
        }
        // Also reached for a null scene, because instanceof is false for null.
        return null;
    }
}
