/*
 * Binds the title, subtitle and description text views of a privilege row into one object. inflate
 * builds the row from its layout, attaches it to the parent only when asked, and passes the root
 * to bind. bind finds each child by id under the root and throws on the first missing one, so a
 * binding is built only when all three exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.core.home.R;

/** The view binding of layout hh_home_layout_privilege_item. */
public final class PrivilegeItemBinding implements ViewBinding {
  private final View rootView;

  public final TextView title;
  public final TextView subtitle;
  public final TextView description;

  private PrivilegeItemBinding(View rootView, TextView title, TextView subtitle, TextView description) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below, under the flag.
    View root = inflater.inflate(R.layout.hh_home_layout_privilege_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeItemBinding bind(@NonNull View rootView) {
    // Checked in order title, subtitle, description; only the first missing id is named in the
    // exception.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw missing(rootView, R.id.title);
    }
    TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitle);
    if (subtitle == null) {
      throw missing(rootView, R.id.subtitle);
    }
    TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      throw missing(rootView, R.id.description);
    }
    return new PrivilegeItemBinding(rootView, title, subtitle, description);
  }

  /**
   * Built rather than thrown here, so each call site can write "throw missing(...)"; the message
   * holds the id's full resource name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
