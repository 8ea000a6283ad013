/*
 * Maps voice prompt file names to Android raw resource ids, so a prompt named by its mp3 file can
 * be played from bundled resources. The static initializer fills the table once when the class
 * loads, and getResId only reads it. isEnabled returns true unconditionally.
 */
package app.dorvonix;

import com.didichuxing.security.model.carface.R;

import java.util.HashMap;
import java.util.Map;

public class VoicePromptRes {

    /**
     * Keys are exact file names including the .mp3 suffix and are matched case-sensitively; as a
     * public HashMap, entries can also be added or replaced from outside.
     */
    public static final Map<String, Integer> SOUNDS = new HashMap<>();

    static {
        SOUNDS.put("car_guide_closedoubleflash.mp3", R.raw.car_guide_closedoubleflash);
        SOUNDS.put("dorvonix_car_guide_normal.mp3", R.raw.dorvonix_car_guide_normal);
        SOUNDS.put("dorvonix_car_guide_random.mp3", R.raw.dorvonix_car_guide_random);
        SOUNDS.put("dorvonix_car_incomplete.mp3", R.raw.dorvonix_car_incomplete);
        SOUNDS.put("dorvonix_chetouchewei_guide.mp3", R.raw.dorvonix_chetouchewei_guide);
        SOUNDS.put("dorvonix_click_to_focus.mp3", R.raw.dorvonix_click_to_focus);
        SOUNDS.put("dorvonix_focusing_not_move.mp3", R.raw.dorvonix_focusing_not_move);
        SOUNDS.put("dorvonix_good.mp3", R.raw.dorvonix_good);
        SOUNDS.put("dorvonix_good_stay_still.mp3", R.raw.dorvonix_good_stay_still);
        SOUNDS.put("dorvonix_high_light.mp3", R.raw.dorvonix_high_light);
        SOUNDS.put("dorvonix_keep_light.mp3", R.raw.dorvonix_keep_light);
        SOUNDS.put("dorvonix_low_light.mp3", R.raw.dorvonix_low_light);
        SOUNDS.put("dorvonix_no_car.mp3", R.raw.dorvonix_no_car);
        SOUNDS.put("dorvonix_not_detect_plate.mp3", R.raw.dorvonix_not_detect_plate);
        SOUNDS.put("dorvonix_plate_incomplete.mp3", R.raw.dorvonix_plate_incomplete);
        SOUNDS.put("dorvonix_plate_unsharpness.mp3", R.raw.dorvonix_plate_unsharpness);
        SOUNDS.put("dorvonix_recording.mp3", R.raw.dorvonix_recording);
        SOUNDS.put("dorvonix_shoot_failed.mp3", R.raw.dorvonix_shoot_failed);
        SOUNDS.put("dorvonix_shoot_front.mp3", R.raw.dorvonix_shoot_front);
        SOUNDS.put("dorvonix_shoot_rear.mp3", R.raw.dorvonix_shoot_rear);
        SOUNDS.put("dorvonix_too_brigtness.mp3", R.raw.dorvonix_too_brigtness);
        SOUNDS.put("dorvonix_too_close.mp3", R.raw.dorvonix_too_close);
        SOUNDS.put("dorvonix_too_far.mp3", R.raw.dorvonix_too_far);
        SOUNDS.put("dorvonix_verify.mp3", R.raw.dorvonix_verify);
        SOUNDS.put("dorvonix_verify_video.mp3", R.raw.dorvonix_verify_video);
    }

    /**
     * Returns -1 instead of throwing for any name not in the table, such as "dorvonix_good"
     * without its suffix; a null name also gives -1 because no null key is stored.
     */
    public static int getResId(String tts) {
        Integer value = SOUNDS.get(tts);
        if (value == null) {
            return -1;
        }
        // Unboxing here cannot fail because the null case has already returned.
        return value;
    }

    public static boolean isEnabled() {
        return true;
    }
}
