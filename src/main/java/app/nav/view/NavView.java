package app.nav.view;

/**
 * A navigation view driven by a presenter of type T: it gives the main view it shows in.
 */
public interface NavView<T> {
    Object getMainView();
}
