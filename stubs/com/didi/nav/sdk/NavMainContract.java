// Stand-in for the navigation SDK's main screen contract; the app's navigation views only name
// its view type.
package com.didi.nav.sdk;

public interface NavMainContract {

    interface MainView {
    }
}
