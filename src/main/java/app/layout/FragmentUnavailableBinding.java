/*
 * Binds the unavailable-page fragment layout: inflate builds the tree and passes its root to bind.
 * Bind looks up four required children in a fixed order, wraps the error area in its own nested
 * ErrorLayoutBinding and stores everything in final fields. The first child not found ends the
 * search and is the id named in the thrown exception, so later children are not checked.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.core.sfc.R;

public final class FragmentUnavailableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a plain view, so the error area's own children are reached
   * through it.
   */
  @NonNull
  public final ErrorLayoutBinding layoutError;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vGradientHeader;

  public FragmentUnavailableBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding layoutError, @NonNull TextView tvTip,
      @NonNull View vBackground, @NonNull View vGradientHeader) {
    this.rootView = rootView;
    this.layoutError = layoutError;
    this.tvTip = tvTip;
    this.vBackground = vBackground;
    this.vGradientHeader = vGradientHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_sfc_fragment_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
   
  }

  @NonNull
  public static FragmentUnavailableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a problem inside the error layout
      // surfaces before tv_tip and the two background views are checked.
      ErrorLayoutBinding binding_layoutError = ErrorLayoutBinding.bind(layoutError);

      // Each lookup sets id before searching, so when one fails the id left behind is the one
      // reported below; for example a missing tv_tip leaves id at R.id.tv_tip.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.v_gradient_header;
      View vGradientHeader = ViewBindings.findChildViewById(rootView, id);
      if (vGradientHeader == null) {
        break missingId;
      }

      return new FragmentUnavailableBinding((FrameLayout) rootView, binding_layoutError, tvTip,
          vBackground, vGradientHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
