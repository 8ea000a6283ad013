package zalnenor;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import content.Content;

/**
 * Model of a unit of visual content.
 */
public interface ContentModel {
  /**
   * Creates a {@link Content} from this model.
   */
  @Nullable
  Content toContent(LottieDrawable drawable, BaseLayer layer);
}
