/*
 * Runs a bank card capture flow frame by frame. shouldIgnore drops frames without a usable result
 * and passes the rest to updateState, which sorts the frame into one of the state constants by
 * completeness, position and size ratio. getTips, isReady and getErrorCode then read that shared
 * state field, so they reflect the last frame that went through shouldIgnore. cropResult cuts the
 * first detected box out of the full bitmap, and isBetterResult compares quality values; sounds
 * and toasts go through host.
 */
package bankcard;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean;
import com.didichuxing.security.ocr.DetectStrategy;
import com.didichuxing.security.ocr.ImageResultListener;
import com.didichuxing.security.ocr.R;

import imaging.BitmapUtils;

import resources.ResourceUtils;

public class BankcardDetectStrategy extends DetectStrategy {

    /**
     * These state codes are written by updateState and read by getTips, isReady and getErrorCode;
     * stateProcessing is set at the start of each update and stays if no card verdict follows.
     */
    public final int stateReady = 0;
    public final int stateProcessing = 1;
    public final int stateNoCard = 2;
    public final int stateIncomplete = 3;
    public final int stateTooFar = 4;
    public final int stateTooClose = 5;

    /**
     * Starts as stateReady, so isReady returns true before any frame has been classified.
     */
    public int state = stateReady;

    public BankcardDetectStrategy(ImageResultListener imageResultListener) {
        super(imageResultListener);
    }

    @Override
    public Bitmap cropResult(Bitmap fullBitmap, Bitmap portraitBitmap, DetectResultBean detectResultBean) {
        // Crops only when a detection array exists and uses only its first box; otherwise the full
        // bitmap is returned unchanged.
        if (null != detectResultBean && null != detectResultBean.bankcardResultBean && null != detectResultBean.bankcardResultBean.detection_result) {
            fullBitmap = BitmapUtils.crop(fullBitmap, detectResultBean.bankcardResultBean.detection_result[0].x1, detectResultBean.bankcardResultBean.detection_result[0].y1,
                    detectResultBean.bankcardResultBean.detection_result[0].x2, detectResultBean.bankcardResultBean.detection_result[0].y2);
        }
        return fullBitmap;
    }

    @Override
    public boolean isBetterResult(DetectResultBean detectResultBean, DetectResultBean maxDetectResultBean) {
        if (null == maxDetectResultBean) {
            return false;
        }
        
        // True when the new result is null or its quality is strictly below the stored one: 0.4
        // against 0.7 gives true, and equal qualities give false.
        return (null == detectResultBean) || (detectResultBean.bankcardResultBean.quality < maxDetectResultBean.bankcardResultBean.quality);
        
    }

    @Override
    public void onRecognizeStep() {
        host.getController().playSound("safety_god_sound_step_recognize.mp3");
    }

    @Override
    public String getTips(DetectResultBean detectResultBean, int cutWidth, int cutHeight) {
        String tips = null;
        // Too far and too close play a voice prompt on every call, so the sound repeats each frame
        // while that state holds; ready and processing return null.
        switch (state) {
            case stateTooFar:
                host.getController().playSound("safety_god_sound_too_far.mp3");
                tips = ResourceUtils.getString(R.string.safety_onesdk_too_far);
                break;
            case stateTooClose:
                host.getController().playSound("safety_god_sound_too_close.mp3");
                tips = ResourceUtils.getString(R.string.safety_onesdk_too_close);
                break;
            case stateIncomplete:
            case stateNoCard:
                tips = ResourceUtils.getString(R.string.safety_onesdk_please_adjust_bankcard);
                break;
        }

        return tips;
    }

    @Override
    public boolean isReady(DetectResultBean detectResultBean, int cutWidth, int cutHeight) {
        return state == stateReady;
    }

    @Override
    public void onUploadStep() {
        host.getController().playSound("safety_god_sound_step_upload.mp3");
    }

    @Override
    public void showAdjustTips() {
        host.showToast(ResourceUtils.getString(R.string.safety_onesdk_please_adjust_bankcard), Toast.LENGTH_SHORT);
    }

    public final void updateState(DetectResultBean detectResultBean, int cutWidth, int cutHeight) {
        // Resetting to processing first means an early return for a missing bean leaves a
        // non-ready state, not the previous frame's verdict.
        state = stateProcessing;

        if (null == detectResultBean) {
            return;
        }

        if (null == detectResultBean.bankcardResultBean) {
            return;
        }

        // Only result_flag 1 leads to the completeness, position and size checks; flag 0 gives
        // stateNoCard, and any other flag leaves stateProcessing.
        if (1 == detectResultBean.bankcardResultBean.result_flag) {
            boolean cover = false;

            BankcardDetectBean detectBean = detectResultBean.bankcardResultBean.detection_result[0];
            // Counts as covering only when complete is exactly 1.0 and the box is absent or lies
            // inside the cut area; a completeness of 0.9 therefore gives stateIncomplete.
            if (1.0f == detectResultBean.bankcardResultBean.complete && (null == detectBean
                    || host.getController().isInsideFrame(cutWidth, cutHeight, detectBean.x1, detectBean.y1, detectBean.x2, detectBean.y2))) {
                cover = true;
            }

            if (cover) {
                // 判断银行卡占预览区域比例，如果比例太大或马比例太小则提示异常状态
                float ratio = detectResultBean.bankcardResultBean.ratio;
                // Example: ratio 0.10 gives stateTooFar, 0.60 gives stateTooClose and 0.30 gives
                // stateReady; the bounds 0.16 and 0.53 themselves count as ready.
                if (ratio < 0.16f) {
                    // 方框中银行卡比例小于0.16, 则提示过远
                    state = stateTooFar;
                } else if (ratio > 0.53f) {
                    // 方框中的银行卡比例大于0.53, 则提示过近
                    state = stateTooClose;
                } else {
                    state = stateReady;
                }
            } else {
                state = stateIncomplete;
            }
        } else if (0 == detectResultBean.bankcardResultBean.result_flag) {
            state = stateNoCard;
        }
    }

    @Override
    public boolean shouldIgnore(DetectResultBean detectResultBean, int cutWidth, int cutHeight, boolean isForeground) {
        // Frames with no bean, no bank card result, or a flag other than 0 or 1 are ignored
        // without touching state, so the previous verdict stays in force.
        if (null == detectResultBean) {
            return true;
        }

        if (null == detectResultBean.bankcardResultBean) {
            return true;
        }

        if (1 == detectResultBean.bankcardResultBean.result_flag) {
            updateState(detectResultBean, cutWidth, cutHeight);
            return false;
        } else if (0 == detectResultBean.bankcardResultBean.result_flag) {
            updateState(detectResultBean, cutWidth, cutHeight);
            return false;
        }

        return true;
    }

    @Override
    public boolean isAlgoModelOff() {
        // The model counts as off when the config's algoModelSwitch is false.
        return !host.getController().getConfig().algoModelSwitch;
    }

    @Override
    public int getErrorCode(DetectResultBean detectResultBean, int cutWidth, int cutHeight) {
        // The default of 1 covers stateProcessing and stateNoCard; for example, stateTooClose maps
        // to 2, stateTooFar to 3, stateIncomplete to 4 and stateReady to 0.
        int errorCode = 1;

        switch (state) {
            case stateReady:
                errorCode = 0;
                break;
            case stateIncomplete:
                errorCode = 4;
                break;
            case stateTooFar:
                errorCode = 3;
                break;
            case stateTooClose:
                errorCode = 2;
                break;
        }

        return errorCode;
    }
}
