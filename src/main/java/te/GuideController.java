/*
 * Lifecycle contract for a guide: card and ID getters plus pause, resume, reset, destroy.
 */
package te;

import com.didi.safety.onesdk.business.GuideCard;

public interface GuideController {
    GuideCard getGuideCard();

    String getGuideId();

    void onDestroy();

    void onPause();

    void onResume();

    void resetGuide();
}
