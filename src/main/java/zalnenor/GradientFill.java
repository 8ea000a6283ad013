/*
 * Describes a gradient fill by a name, start and end points, an amount and a hidden flag, all
 * final fields set once in the constructor. toContent builds a GradientFillContent bound to the
 * given drawable and layer and passes this model along, so the content reads these values from it.
 */
package zalnenor;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import content.Content;
import content.GradientFillContent;
import values.AmountValue;
import values.PointValue;

public class GradientFill implements ContentModel{

  public final String name;
  public final PointValue startPoint;
  public final PointValue endPoint;
  public final AmountValue amount;
  public final boolean hidden;

  public GradientFill(String name, PointValue startPoint,
                      PointValue endPoint, AmountValue amount, boolean hidden) {
    this.name = name;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    this.amount = amount;
    this.hidden = hidden;
  }

  public PointValue getStartPoint() {
    return startPoint;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * Returns a new object on every call and never null, although the interface allows null.
   */
  @Override public @Nullable Content toContent(
      LottieDrawable drawable, BaseLayer layer) {
    return new GradientFillContent(drawable, layer, this);
  }

  public AmountValue getAmount() {
    return amount;
  }

  public String getName() {
    return name;
  }

  public PointValue getEndPoint() {
    return endPoint;
  }
}
