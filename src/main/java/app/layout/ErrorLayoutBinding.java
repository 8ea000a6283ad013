/*
 * Wraps an already inflated error layout as a view binding; bind stores the given view without
 * lookups or checks, and getRoot returns it.
 */
package app.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the error layout that hh_sfc_fragment_unavailable includes as layout_error. */
public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private ErrorLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    return new ErrorLayoutBinding(rootView);
  }
}
