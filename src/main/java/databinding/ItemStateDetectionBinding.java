/*
 * Binds the three text views of a state-detection row into one object that holds them as fields.
 * inflate builds the row from its layout without attaching it, adds it to the parent only when
 * asked, then hands the root to bind. bind looks up each child by id under the root and throws on
 * the first one not found, so a binding exists only when all three views were found. Each view is
 * held twice, under two field names.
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

import com.didi.sdk.business.core.statedetection.R;

/** The view binding of layout hh_state_detection_layout_detection_item. */
public final class ItemStateDetectionBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvTitle;
  public final TextView tvContent;
  public final TextView tvButton;
  /** The same three views under the names the model-based rows use. */
  public final TextView title;
  public final TextView subtitle;
  public final TextView button;

  private ItemStateDetectionBinding(View rootView, TextView tvTitle, TextView tvContent, TextView tvButton) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvButton = tvButton;
    // title, subtitle and button hold the same objects as tvTitle, tvContent and tvButton, so text
    // set through either name lands on the same view.
    this.title = tvTitle;
    this.subtitle = tvContent;
    this.button = tvButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets the parent's layout params shape the root, while
    // the actual attaching is left to the flag below.
    View root = inflater.inflate(R.layout.hh_state_detection_layout_detection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateDetectionBinding bind(@NonNull View rootView) {
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      // Lookups run in the order title, content, button; the first missing id is reported and the
      // later ones are not checked.
      throw missing(rootView, R.id.tv_title);
    }
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) {
      throw missing(rootView, R.id.tv_content);
    }
    TextView tvButton = ViewBindings.findChildViewById(rootView, R.id.tv_button);
    if (tvButton == null) {
      throw missing(rootView, R.id.tv_button);
    }
    return new ItemStateDetectionBinding(rootView, tvTitle, tvContent, tvButton);
  }

  /**
   * Returns the exception rather than throwing it, so callers write "throw missing(...)" and the
   * compiler sees the branch end; getResourceName gives the id's full name in package:id/entry
   * form.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
