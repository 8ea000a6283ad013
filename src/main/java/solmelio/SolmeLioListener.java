/*
 * Callback contract for a POI selection flow: every method receives the flow's PoiSelectParam,
 * plus the affected RpcPoi, the input text with a fromUser flag, or a switch state and its view.
 */
package solmelio;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

public interface SolmeLioListener {
    void onPoiMarked(final PoiSelectParam solmeLioParam, final RpcPoi rpcPoi);

    void onPoiUnmarked(final PoiSelectParam solmeLioParam, final RpcPoi rpcPoi);

    void onSearchRecordSwitch(PoiSelectParam solmeLioParam, boolean checked, SearchRecordSwitchView searchRecordSwitchView);

    void onPoiInputChanged(final PoiSelectParam solmeLioParam, final String text, final boolean fromUser);

    void onPoiSelected(final PoiSelectParam solmeLioParam, final RpcPoi rpcPoi);

    void onPoiDeselected(final PoiSelectParam solmeLioParam, final RpcPoi rpcPoi);

    void onSolmeLioCancel(final PoiSelectParam solmeLioParam);

    void onSolmeLioCancelled(final PoiSelectParam solmeLioParam);
}
