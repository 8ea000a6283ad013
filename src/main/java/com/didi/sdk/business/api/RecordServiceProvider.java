/*
 * Declares the contract of a recording service. A provider hands out a recording session, a record
 * task, a reporter, a permission guide and an optional parsed configuration, and hands itself to
 * Callback.onReady once ready. Callers drive recording through RecordTask start, stop, pause and
 * resume, with either a RecordListener for lifecycle events or an IntCallback for a numeric
 * result. The permission guide is placed on screen by a Position made with its Builder, whose
 * default active region is the full system display. AudioRecordConfig is filled by Gson from JSON
 * off the main thread, or by createDefault, and its time getters turn stored seconds into
 * milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.didi.sdk.business.api.serving.handler.ServingHandler;
import com.didichuxing.foundation.common.annotation.Keep;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 录音服务模块，提供录音控制、录音配置、上报与权限引导等能力。
 */
@Keep
public interface RecordServiceProvider {

    /**
     * 录音相关的业务码。
     * <p>
     * 已使用数字 1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,
     */
    interface Codes {

        /**
         * Each code equals its own numeric suffix, from 1 through 20, so a number seen in a report
         * maps straight back to CODE_n.
         */
        int CODE_1 = 1;

        int CODE_2 = 2;

        int CODE_3 = 3;

        int CODE_4 = 4;

        int CODE_5 = 5;

        int CODE_6 = 6;

        int CODE_7 = 7;

        int CODE_8 = 8;

        int CODE_9 = 9;

        int CODE_10 = 10;

        int CODE_11 = 11;

        int CODE_12 = 12;

        int CODE_13 = 13;

        int CODE_14 = 14;

        int CODE_15 = 15;

        int CODE_16 = 16;

        int CODE_17 = 17;

        int CODE_18 = 18;

        int CODE_19 = 19;

        int CODE_20 = 20;

        /**
         * 录音相关的常量值集合。
         */
        interface Values {

            /**
             * Values mixes int and String constants, and many share a value (VALUE_04 and VALUE_09
             * are both 1; VALUE_01, VALUE_17 and VALUE_26 are all "5"), so a value alone never
             * tells which constant produced it; compare against the specific constant meant.
             */
            int VALUE_04 = 1;
            int VALUE_05 = 2;
            int VALUE_06 = 3;
            int VALUE_07 = 4;

            /**
             * VALUE_08 through VALUE_15 form an unbroken run from 0 to 7.
             */
            int VALUE_08 = 0;
            int VALUE_09 = 1;
            int VALUE_10 = 2;
            int VALUE_11 = 3;
            int VALUE_12 = 4;
            int VALUE_13 = 5;
            int VALUE_14 = 6;
            int VALUE_15 = 7;
            /**
             * VALUE_30 is the only negative constant in Values.
             */
            int VALUE_30 = -1;

            /**
             * These hold digits as Strings; "1".equals(1) is false, so String and int constants
             * with the same digits are never interchangeable in comparisons.
             */
            String VALUE_01 = "5";
            String VALUE_02 = "6";
            String VALUE_03 = "1";
            String VALUE_16 = "1";
            String VALUE_17 = "5";
            String VALUE_18 = "1";
            String VALUE_19 = "0";
            String VALUE_20 = "3";
            String VALUE_21 = "1";
            String VALUE_22 = "0";
            String VALUE_23 = "2";
            String VALUE_24 = "0";
            String VALUE_25 = "2";
            String VALUE_26 = "5";
            String VALUE_27 = "4";
            String VALUE_28 = "4";
            String VALUE_29 = "4";
            String VALUE_31 = "0";
            String VALUE_32 = "2";
            String VALUE_33 = "11";
            String VALUE_34 = "7";
            String VALUE_35 = "0";
            String VALUE_36 = "10";
            String VALUE_37 = "1";

            String VALUE_38 = "3";
            String VALUE_39 = "6";

            String VALUE_40 = "1";
            String VALUE_41 = "1";
            String VALUE_42 = "0";
            String VALUE_43 = "3";
            String VALUE_44 = "1";
            String VALUE_45 = "2";
            String VALUE_46 = "1";

            String VALUE_47 = "3";
            String VALUE_48 = "3";

            String VALUE_49 = "1";
            String VALUE_50 = "1";

            String VALUE_51 = "8";
            String VALUE_52 = "9";

            String VALUE_53 = "2";
            String VALUE_54 = "3";

            String VALUE_55 = "1";
            String VALUE_56 = "2";
            String VALUE_57 = "0";
            String VALUE_58 = "6";
            String VALUE_59 = "7";
            String VALUE_60 = "1";
            String VALUE_61 = "2";
            String VALUE_62 = "4";
            String VALUE_63 = "2";
            /**
             * VALUE_64 is an int placed among the String constants; it equals 1, like VALUE_04 and
             * VALUE_09.
             */
            int VALUE_64 = 1;
            String VALUE_65 = "4";
        }
    }

    /**
     * Callers must handle null here; AudioRecordConfig.createDefault() gives a filled-in fallback.
     */
    @Nullable
    AudioRecordConfig getAudioRecordConfig();

    @Nullable
    ServingHandler getServing();

    /**
     * 录音流程
     */
    @NonNull
    RecordingSession getRecordingSession();

    @NonNull
    Reporter getReporter();

    /**
     * Null is allowed; the registered Callback's onReady receives this provider.
     */
    void setCallback(@Nullable Callback callback);

    /**
     * Subclasses implement the six state methods; callback is set only by the second constructor,
     * so it stays null after the no-arg constructor unless a subclass assigns the protected field.
     */
    abstract class RecordingSession {

        protected RecordSessions.Callback callback;

        public RecordingSession() {
        }

        public RecordingSession(RecordSessions.Callback callback) {
            this.callback = callback;
        }

        public abstract void start();

        public abstract boolean isActive();

        public abstract void stop();

        public abstract void pause();

        public abstract boolean isPaused();

        public abstract void resume();

        public RecordSessions.Callback getCallback() {
            return callback;
        }
    }

    /**
     * 录音
     */
    @NonNull
    RecordTask getRecordTask();

    boolean isRecording();

    PermissionGuide getPermissionGuide();

    void release();

    /**
     * 开启或停止录音的接口。
     */
    interface RecordTask {

                /**
         * 开始录音
         */
                void start();

                /**
                 * 开始录音
                 *
                 * @param listener 录音的生命周期监听器
                 */
                void start(RecordListener listener);

                /**
                 * 开始录音
         *
         * @param callback 结果回调
         */
        void start(IntCallback callback);

                /**
                 * 停止录音
                 *
                 * @param listener 录音的生命周期监听器
                 */
                void stop(RecordListener listener);

        /**
         * 停止录音
         *
         * @param callback 结果回调
         */
        void stop(IntCallback callback);

                /**
                 * 录音过程中暂停录音
                 */
                void pause();

                /**
                 * 录音过程中恢复录音
                 */
                void resume();

        boolean isRunning();
    }


    interface Callback {

        /**
         * 就绪回调
         */
        void onReady(RecordServiceProvider provider);
    }

    interface IntCallback {

        void onResult(int result);
    }

    /**
     * The overloads grow from code alone to code, msg, time and times; only time and times are
     * marked Nullable.
     */
    interface Reporter {

        void report(int code);

        void report(int code, String msg);

        void report(int code, String msg, @Nullable String time);

        void report(int code, String msg, @Nullable String time, @Nullable String times);
    }

    /**
     * 录音开关的引导页面
     */
    interface PermissionGuide {

                /**
                 * 展示权限引导页面
                 *
                 * @param activity 用于展示权限引导页面的 Activity
                 */
                void show(Activity activity);

        /**
         * 展示权限引导页面
         *
         * @param activity 用于展示权限引导页面的 Activity
         * @param position 引导页面的位置
         */
        void show(Activity activity, Position position);

                /**
                 * 关闭权限引导页面
                 *
                 * @param activity 用于关闭权限引导页面的 Activity
                 */
                void dismiss(Activity activity);

    /**
     * Built only through Builder, since the constructor is private; mode is not final, but nothing
     * in this class changes it after construction.
     */
    final class Position {

        /**
         * Mode lets lint restrict annotated ints to CONSTANT_NEG_1 or CONSTANT_NEG_2; with SOURCE
         * retention nothing is checked at runtime.
         */
        @IntDef(value = {CONSTANT_NEG_1, CONSTANT_NEG_2})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Mode {
        }

        public static final int CONSTANT_NEG_2 = -2;
        public static final int CONSTANT_NEG_1 = -1;


                private final int gravity;
                private final int x, y;
                private int mode;
                private final Rect activeRegion;

        private Position(int gravity, int x, int y, int mode, Rect activeRegion) {
            this.gravity = gravity;
            this.x = x;
            this.y = y;
            this.mode = mode;
            this.activeRegion = activeRegion;
        }

        public int getGravity() {
            return gravity;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getMode() {
            return mode;
        }

        /**
         * Returns the stored Rect itself; a Position built with setActiveRegion() holds the shared
         * DEFAULT_REGION, so mutating it changes the region of every such Position.
         */
        public Rect getActiveRegion() {
            return activeRegion;
        }

        @Override
        public String toString() {
            return "LocationProvider{" +
                    "mGravity=" + gravity +
                    ", mX=" + x +
                    ", mY=" + y +
                    ", mMode=" + mode +
                    ", mActiveRegion=" + activeRegion +
                    '}';
        }

        /**
         * Starts with gravity END|BOTTOM and x, y and mode at 0; one of the setActiveRegion
         * overloads must be called before build.
         */
        public static class Builder {

                        private static final Rect DEFAULT_REGION;

                        static {

                            // Resources.getSystem() supplies display metrics without a Context,
                            // read once at class load, so later rotation or size changes do not
                            // update the region; a 1080x2340 display gives Rect(0, 0, 1080, 2340).
                            final DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
                            DEFAULT_REGION = new Rect(0, 0, DM.widthPixels, DM.heightPixels);

                        }


                        private int mode;
                        /**
                         * Gravity flags combine with bitwise OR; END resolves to left or right
                         * from the layout direction.
                         */
                        private int gravity = Gravity.END | Gravity.BOTTOM;     // 默认右下角
                        private int x;
                        private int y;
                        private Rect activeRegion;

                        /**
                         * @param gravity 设置重心，标记相对于 parent 的对齐方式。
                         * @deprecated 推荐使用 {@link #setPosition(int, int)} 代替
                         */
                        @Deprecated
                        public Builder setGravity(int gravity) {
                            this.gravity = gravity;
                            return Builder.this;
                        }

        /**
         * The two-argument form fixes mode at -1, the value of CONSTANT_NEG_1.
         */
        public Builder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x, @IntRange(from = 0, to = Integer.MAX_VALUE) int y) {
            return setPosition(x, y, -1);
        }

        /**
         * mode is stored without checks, and the IntRange bounds on x and y are enforced only by
         * lint, not at runtime.
         */
        public Builder setPosition(@IntRange(from = 0, to = Integer.MAX_VALUE) int x, @IntRange(from = 0, to = Integer.MAX_VALUE) int y, int mode) {
            this.x = x;
            this.y = y;
            this.mode = mode;
            return Builder.this;
        }

        public Builder setActiveRegion(@NonNull Rect activeRegion) {
            this.activeRegion = activeRegion;
            return Builder.this;
        }

        /**
         * Uses the full-screen DEFAULT_REGION computed when Builder was loaded.
         */
        public Builder setActiveRegion() {
            return setActiveRegion(DEFAULT_REGION);
        }

                        public Position build() {
                            // The active-region precondition is checked by a Java assert, which
                            // runs only when assertions are enabled.
                            assert activeRegion != null;
                            return new Position(gravity, x, y, mode, activeRegion);
                        }
                    }

                }

            }

            /**
     * 录音生命周期。
     */
    interface RecordListener {

        /**
         * see {@link RecordTask#start(RecordListener)}
         */
                void onStart();

                /**
                 * see {@link RecordTask#stop(RecordListener)}
                 */
                void onStop();

                void onPause();

                void onResume();
            }

            /**
             * Adds no methods, so an implementation only needs the four RecordListener callbacks.
             */
            interface ExtendedRecordListener extends RecordListener {

            }

            /**
             * 录音配置，由 JSON 解析得到。
             */
    class AudioRecordConfig {

        /**
         * Durations are stored in seconds and multiplied by this in the getters, so callers always
         * receive milliseconds.
         */
        public static final int MILLIS_PER_SECOND = 1000;
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 600;            // 单位秒
        /**
         * createDefault applies 600 and 180 seconds but not this 1800, so a default config reports
         * 0 from getProlongedRecordTime2.
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME_2 = 1800;          // 单位秒
        public static final int DEFAULT_GRANT_PERMISSION_TIMEOUT = 180;         // 单位秒
        public static final int DEFAULT_MAX_UPLOAD_RETRY = 5;
        private static final int DEFAULT_AUDIO_EXPIRED_DAY = 14;
        private static final int DEFAULT_AUDIO_SEGMENT_LEN = 5;
        /**
         * Keys absent from the JSON leave fields at 0 or null, not at the DEFAULT_ constants,
         * because Gson only fills keys present in the input.
         */
        @SerializedName("upload_url")
        private String mUploadUrl;
        @SerializedName("max_retry")
        private int mMaxUploadRetry;
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;
        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * Parsed from a nested JSON object; null when the key is missing or in a createDefault
         * config.
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * 如果解析异常，返回 null，可使用 {@link #createDefault()} 返回的默认参数。
         * 不可在主线程调用。
         *
         * @param jsonStr 字符串
         */
        public static AudioRecordConfig fromJson(String jsonStr) throws NullPointerException, JsonParseException {
            // Compares the main looper with the calling thread's looper; a worker thread without a
            // looper gets null from myLooper and passes, while the main thread gets an unchecked
            // IllegalStateException.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }

            // TextUtils.isEmpty is true for both null and "", and both lead to
            // NullPointerException before Gson is reached.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }

            AudioRecordConfig instance = null;

            // Parse errors are caught and logged as a warning, so malformed JSON yields a null
            // return instead of an exception.
            try {
                instance = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }

            return instance;
        }


                /**
                 * @return 返回默认配置
                 */
                public static AudioRecordConfig createDefault() {
                    // Fills segment length 5, expiry 14 days, 5 retries, a 180-second permission
                    // timeout and a 600-second prolonged time; both URLs stay null, as does the
                    // microphone block, and prolonged time 2 stays 0.
                    AudioRecordConfig recordConfig = new AudioRecordConfig();
                    recordConfig.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LEN);
                    recordConfig.setAudioExpiredDay(DEFAULT_AUDIO_EXPIRED_DAY);
                    recordConfig.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
                    recordConfig.setGrantPermisTimeout(DEFAULT_GRANT_PERMISSION_TIMEOUT);
                    recordConfig.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
                    recordConfig.setUploadUrl(null);
                    recordConfig.setSensitiveWordsUploadUrl(null);
                    return recordConfig;
                }

                public String getUploadUrl() {
                    return mUploadUrl;
                }

                public void setUploadUrl(String mUploadUrl) {
                    this.mUploadUrl = mUploadUrl;
                }

                public int getMaxUploadRetry() {
                    return mMaxUploadRetry;
                }

                public void setMaxUploadRetry(int mMaxUploadRetry) {
                    this.mMaxUploadRetry = mMaxUploadRetry;
                }

                public int getAudioExpiredDay() {
                    return mAudioExpiredDay;
                }

                public void setAudioExpiredDay(int mAudioExpiredDay) {
                    this.mAudioExpiredDay = mAudioExpiredDay;
                }

                public int getAudioSegmentLen() {
                    return mAudioSegmentLen;
                }

                public void setAudioSegmentLen(int mAudioSegmentLen) {
                    this.mAudioSegmentLen = mAudioSegmentLen;
                }

                public String getSensitiveWordsUploadUrl() {
                    return mSensitiveWordsUploadUrl;
                }

                public void setSensitiveWordsUploadUrl(String mSensitiveWordsUploadUrl) {
                    this.mSensitiveWordsUploadUrl = mSensitiveWordsUploadUrl;
                }

                /**
                 * @return 授权超时时长，单位毫秒。
                 */
                public int getGrantPermisTimeout() {
                    // Converts seconds to milliseconds: the default 180 becomes 180000; int
                    // multiplication overflows for values above 2147483 seconds.
                    return mGrantPermisTimeout * MILLIS_PER_SECOND;
                }

                public void setGrantPermisTimeout(int mGrantPermisTimeout) {
                    this.mGrantPermisTimeout = mGrantPermisTimeout;
                }

                /**
                 * @return 录音的延长时间，单位毫秒。
                 */
                public int getProlongedRecordTime() {
                    // Same conversion: the default 600 seconds returns 600000.
                    return mProlongedRecordTime * MILLIS_PER_SECOND;
                }

                public void setProlongedRecordTime(int mProlongedRecordTime) {
                    this.mProlongedRecordTime = mProlongedRecordTime;
                }

                public int getProlongedRecordTime2() {
                    // Same seconds-to-milliseconds conversion; prolonged_duration2 set to 1800 in
                    // JSON returns 1800000, while an unset value returns 0.
                    return mProlongedRecordTime2 * MILLIS_PER_SECOND;
                }

                public void setProlongedRecordTime2(int mProlongedRecordTime2) {
                    this.mProlongedRecordTime2 = mProlongedRecordTime2;
                }

                public MicrophoneBlock getMicrophoneBlock() {
                    return mMicrophoneBlock;
                }

                public void setMicrophoneBlock(MicrophoneBlock mMicrophoneBlock) {
                    this.mMicrophoneBlock = mMicrophoneBlock;
                }

                @Override
                public String toString() {
                    return "AudioRecordConfig{" +
                            "mUploadUrl='" + mUploadUrl + '\'' +
                            ", mMaxUploadRetry=" + mMaxUploadRetry +
                            ", mAudioExpiredDay=" + mAudioExpiredDay +
                            ", mAudioSegmentLen=" + mAudioSegmentLen +
                            ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                            ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                            ", mProlongedRecordTime=" + mProlongedRecordTime +
                            ", mMicrophoneBlock=" + mMicrophoneBlock +
                            '}';
                }

                /**
                 * Serializable on its own, unlike the enclosing AudioRecordConfig, with fields
                 * filled from the microphone_block JSON object.
                 */
                public static class MicrophoneBlock implements Serializable {

                    @SerializedName("text")
                    private String mText;

                    @SerializedName("tts")
                    private String mTts;

                    @SerializedName("time_arr")
                    private int[] mTimeArr;

                    @SerializedName("flag")
                    private int mFlag;

                    public String getText() {
                        return mText;
                    }

                    public void setText(String mText) {
                        this.mText = mText;
                    }

                    public String getTts() {
                        return mTts;
                    }

                    public void setTts(String mTts) {
                        this.mTts = mTts;
                    }

                    /**
                     * Returns the stored array itself, so a caller changing its elements changes
                     * this block's data too.
                     */
                    public int[] getTimeArr() {
                        return mTimeArr;
                    }

                    public void setTimeArr(int[] mTimeArr) {
                        this.mTimeArr = mTimeArr;
                    }

                    public int getFlag() {
                        return mFlag;
                    }

                    public void setFlag(int mFlag) {
                        this.mFlag = mFlag;
                    }

                    @Override
                    public String toString() {
                        return "MicrophoneBlock{" +
                                "mText=" + mText +
                                ", mTts=" + mTts +
                                ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                                ", mFlag=" + mFlag +
                                '}';
                    }
    }
  }
}
