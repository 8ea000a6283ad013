/*
 * Mutable data holder for one guide screen: business type, card, titles, image URLs, visibility
 * flags and step position, with no checks, so unset fields keep Java defaults.
 */
package te;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.util.List;

public class GuideConfig {
    public BIZ_TYPE bizType;
    public GuideResponseResult.Card card;
    public String guideTitle;
    public int guideType;
    public List<String> imageUrls;
    public boolean showBack;
    public boolean showCloseButton;
    public boolean showTitle;
    public String subtitle;
    public int totalSteps;
    public int stepIndex;
    public boolean forceFinish;
}
