/*
 * Inflates or wraps the state item layout and looks up its title, time and action text views once,
 * so callers use fields instead of searching the view tree again. The inflate method builds the
 * view and passes it to bind. bind checks each required child and creates the instance through the
 * private constructor.
 */
package gl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.core.statedetection.R;

/** The view binding of layout hh_state_detection_layout_state_item. */
public final class ItemStateBinding implements ViewBinding {
  private final View rootView;

  public final TextView title;
  public final TextView time;
  public final TextView action;

  private ItemStateBinding(View rootView, TextView title, TextView time, TextView action) {
    this.rootView = rootView;
    this.title = title;
    this.time = time;
    this.action = action;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false still gives the root its layout params from parent,
    // and the root is then added by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hh_state_detection_layout_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateBinding bind(@NonNull View rootView) {
    // Children are looked up in field order, and the first one that is absent stops binding with
    // an exception that names its id.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      throw missing(rootView, R.id.title);
    }
    TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
    if (time == null) {
      throw missing(rootView, R.id.time);
    }
    TextView action = ViewBindings.findChildViewById(rootView, R.id.action);
    if (action == null) {
      throw missing(rootView, R.id.action);
    }
    return new ItemStateBinding(rootView, title, time, action);
  }

  /**
   * Returns the exception for bind to throw. The message carries the full resource name from
   * getResourceName, in the form package:id/title.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
