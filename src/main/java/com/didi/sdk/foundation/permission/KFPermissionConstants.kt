/*
 * Supplies localized text for camera, location, microphone and SD card permission prompts by
 * reading string resources through one shared Resources instance held in the companion object.
 * Every getter goes through that lazily resolved field, so whichever getter runs first fetches the
 * application context from BusinessContextManager, and the manager must already hold it by then.
 * Strings are read again on each call rather than cached. Location texts are split into
 * foreground, background and toggle groups, and the toggle group is split again into GPS-only,
 * network-only and off variants.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.BusinessContextManager

/**
 * Holds no instance state; all members live in the companion object.
 */
class KFPermissionConstants {
    /**
     * Touching the companion does not resolve the Resources field; that happens only when a getter
     * is actually called.
     */
    companion object {
        // Resolved once from the application context on first use
        private val resources: Resources by lazy { BusinessContextManager.getInstance().appContext.resources }

        @JvmStatic
        fun cameraPermissionWindowContent(): String =
            resources.getString(R.string.kf_camera_permission_tips_window_content)

        /**
         * If the lazy initializer throws, Kotlin's lazy does not cache the failure, so the next
         * getter call tries the context lookup again.
         */
        @JvmStatic
        fun cameraPermissionWindowTitle(): String =
            resources.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        fun cameraPermissionDialogContent(): String =
            resources.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        fun cameraPermissionDialogTitle(): String =
            resources.getString(R.string.kf_camera_permission_tips_dialog_title)

        /**
         * Location window texts come as a single title and content pair, while the background and
         * foreground groups below use dialog or card forms.
         */
        @JvmStatic
        fun locPermissionWindowContent(): String =
            resources.getString(R.string.kf_loc_permission_tips_window_content)

        @JvmStatic
        fun locPermissionWindowTitle(): String =
            resources.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        fun locBackgroundPermissionDialogContent(): String =
            resources.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        @JvmStatic
        fun locBackgroundPermissionDialogTitle(): String =
            resources.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun locBackgroundPermissionCardContent(): String =
            resources.getString(R.string.kf_loc_background_permission_tips_card_content)

        @JvmStatic
        fun locBackgroundPermissionCardTitle(): String =
            resources.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        fun locForegroundPermissionCardContent(): String =
            resources.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        @JvmStatic
        fun locForegroundPermissionCardTitle(): String =
            resources.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        /**
         * The toggle texts form a grid of three location states (GPS only, network only, off)
         * crossed with card or dialog and title or content, giving twelve getters from here
         * through the off group.
         */
        @JvmStatic
        fun locToggleCardContentGpsOnly(): String =
            resources.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String =
            resources.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleDialogContentGpsOnly(): String =
            resources.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        @JvmStatic
        fun locToggleDialogTitleGpsOnly(): String =
            resources.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleCardContentNetOnly(): String =
            resources.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun locToggleCardTitleNetOnly(): String =
            resources.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun locToggleDialogContentNetOnly(): String =
            resources.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

        @JvmStatic
        fun locToggleTitleNetOnlyDialog(): String =
            resources.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        fun locToggleCardContentOff(): String =
            resources.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun locToggleCardTitleOff(): String =
            resources.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun locToggleDialogContentOff(): String =
            resources.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun locToggleDialogTitleForOff(): String =
            resources.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        /**
         * The microphone dialog has three content variants but one shared title, so a caller picks
         * the content for its situation and pairs it with micPermissionDialogTitle.
         */
        @JvmStatic
        fun micPermissionDialogContentAutoEndOff(): String =
            resources.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        @JvmStatic
        fun micPermissionDialogContentStartOff(): String =
            resources.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun micPermissionDialogContentTripCheck(): String =
            resources.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        fun micPermissionDialogTitle(): String =
            resources.getString(R.string.kf_mic_permission_tips_dialog_title)

        @JvmStatic
        fun micPermissionWindowContent(): String =
            resources.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        fun micPermissionWindowTitle(): String =
            resources.getString(R.string.kf_mic_permission_tips_window_title)

        /**
         * As with the camera and microphone groups, the SD card texts have both a dialog pair and
         * a window pair.
         */
        @JvmStatic
        fun sdcardPermissionDialogContent(): String =
            resources.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        @JvmStatic
        fun sdcardPermissionDialogTitle(): String =
            resources.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun sdcardPermissionWindowContent(): String =
            resources.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        fun sdcardPermissionWindowTitle(): String =
            resources.getString(R.string.kf_sdcard_permission_tips_window_title)
    }
}
