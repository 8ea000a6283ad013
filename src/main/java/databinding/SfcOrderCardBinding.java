/*
 * Binds the views of a carpool order card: an invite button, a tag flow layout, three linear
 * layouts and eight text views, all under a ConstraintLayout root. inflate builds the card from
 * its layout, attaches it to the parent only when asked, and passes the root to bind. bind looks
 * up every id from one array in a loop, throws on the first id not found, then casts each found
 * view to its field type by its position in that array.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.didi.sdk.business.core.broadorder.view.CheatRecordButton;
import com.didi.sdk.business.core.sfc.R;
import com.peltelin.driver.ui.tag.CustomTagFlowLayout;

/**
 * View binding of the carpool order card (hh_sfc_layout_order_card).
 */
public final class SfcOrderCardBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot can hand callers the root's own type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final CheatRecordButton btnInvite;
  @NonNull
  public final TextView tvMatchText;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTopRightTag;
  @NonNull
  public final LinearLayout layoutTag;
  @NonNull
  public final CustomTagFlowLayout tagsView;
  @NonNull
  public final LinearLayout layoutMain;
  @NonNull
  public final TextView tvStart;
  @NonNull
  public final TextView tvEnd;
  @NonNull
  public final LinearLayout layoutSecond;
  @NonNull
  public final TextView tvSecond;
  @NonNull
  public final TextView tvSecondary;
  @NonNull
  public final TextView tvPrice;

  private SfcOrderCardBinding(ConstraintLayout rootView, CheatRecordButton btnInvite, TextView tvMatchText,
      TextView tvTitle, TextView tvTopRightTag, LinearLayout layoutTag, CustomTagFlowLayout tagsView,
      LinearLayout layoutMain, TextView tvStart, TextView tvEnd, LinearLayout layoutSecond, TextView tvSecond,
      TextView tvSecondary, TextView tvPrice) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.tvMatchText = tvMatchText;
    this.tvTitle = tvTitle;
    this.tvTopRightTag = tvTopRightTag;
    this.layoutTag = layoutTag;
    this.tagsView = tagsView;
    this.layoutMain = layoutMain;
    this.tvStart = tvStart;
    this.tvEnd = tvEnd;
    this.layoutSecond = layoutSecond;
    this.tvSecond = tvSecond;
    this.tvSecondary = tvSecondary;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SfcOrderCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; whether the card is attached depends on the
    // flag below.
    View root = inflater.inflate(R.layout.hh_sfc_layout_order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SfcOrderCardBinding bind(@NonNull View rootView) {
    // The order of this array is a contract with the constructor call below: views[i] is the view
    // of ids[i], so adding or moving an id means moving its cast and argument to the same index.
    int[] ids = {R.id.btn_invite, R.id.tv_match_text, R.id.tv_title, R.id.tv_top_right_tag, R.id.layout_tag,
        R.id.tags_view, R.id.layout_main, R.id.tv_start, R.id.tv_end, R.id.layout_second, R.id.tv_second,
        R.id.tv_secondary, R.id.tv_price};
    View[] views = new View[ids.length];
    // Stops at the first missing id, so only that one is named and the rest are not looked up.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName gives the full id name, such as package:id/tv_price, for the message.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast matches its index in ids; for example views[5] is tags_view, cast to
    // CustomTagFlowLayout, and views[0] is btn_invite, cast to CheatRecordButton. A view of
    // another class under one of these ids, or a root that is not a ConstraintLayout, fails here
    // with a ClassCastException.
    return new SfcOrderCardBinding((ConstraintLayout) rootView, (CheatRecordButton) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3], (LinearLayout) views[4], (CustomTagFlowLayout) views[5],
        (LinearLayout) views[6], (TextView) views[7], (TextView) views[8], (LinearLayout) views[9],
        (TextView) views[10], (TextView) views[11], (TextView) views[12]);
  }
}
