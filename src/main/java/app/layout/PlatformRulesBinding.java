/*
 * Binds the platform rules layout: inflate builds the tree from its resource, adds it to the
 * parent only when asked and passes the root to bind. Bind finds the required text view by the
 * tv_platform_rules id and keeps it with the root in final fields.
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

public final class PlatformRulesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The field name differs from its view id, tv_platform_rules; bind matches by id, so renaming
   * the field does not change the lookup.
   */
  @NonNull
  public final TextView rules;

  public PlatformRulesBinding(@NonNull FrameLayout rootView, @NonNull TextView rules) {
    this.rootView = rootView;
    this.rules = rules;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hh_sfc_layout_platform_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformRulesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets a failed lookup break out with id still set, so the code after it can
    // report which view was missing.
    missingId: {
      id = R.id.tv_platform_rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      return new PlatformRulesBinding((FrameLayout) rootView, rules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
