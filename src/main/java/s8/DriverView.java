package s8;

import android.content.Context;

import com.didi.map.outer.map.MapView;

/**
 * Extends the base view contract with access to the map view, the main view and a Context.
 */
public interface DriverView<T> extends mvp.BaseView<T> {

    MapView getMapView();

    com.didi.nav.sdk.sixtyninephspm_2.sixtyninephspm_3 getMainView();

    Context getContext();
}
