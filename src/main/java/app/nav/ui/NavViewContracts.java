/*
 * Declares a navigation map view with show, hide, stop and expand calls, plus a listener for index
 * changes and resets.
 */
package app.nav.ui;

public interface NavViewContracts {

    interface NavMapView<T> extends app.nav.view.NavView<T> {
        void show();
        void hide();
        void stop();
        void setExpanded(boolean expanded);
        @Override
        com.didi.nav.sdk.NavMainContract.MainView getMainView();
    }

    interface IndexListener {
        void onIndexChanged(int i);
        void onReset();
    }
}
