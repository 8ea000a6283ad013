/*
 * Supplies the localized titles and body texts for permission prompts (location, storage,
 * microphone, calendar, camera, notification and Bluetooth) by reading string resources. Each
 * getter reads one resource ID from a shared Resources object, and a few also pass the app name
 * from BusinessApiConfig as a format argument. Nothing is read when the class loads: the context
 * and the app name are fetched on the first getter call that needs them, so BusinessApi must
 * already hold its app context by then. The text itself is looked up again on every call, while
 * the Resources object and the app name are kept after their first read.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessApiConfig

/**
 * Only a holder for the companion; it has no instance state.
 */
class HHPermissionConstants {

    companion object {

        /**
         * Resolved on the first getter call and then reused. Kotlin's default lazy is
         * synchronized, so concurrent first calls compute it once. If BusinessApi has no app
         * context yet, that first call fails.
         */
        private val resources by lazy {
            BusinessApi.instance().appContext.resources
        }

        /**
         * Read at most once. A later change to BusinessApiConfig's app name is not seen by these
         * strings. It is only evaluated by the four getters that format with it.
         */
        private val appName by lazy {
            BusinessApiConfig.instance().appName
        }

        // location
        @JvmStatic
        fun locPermissionWindowContent(): String {
            return resources.getString(R.string.hh_loc_permission_tips_window_content)
        }

        @JvmStatic
        fun locPermissionWindowTitle(): String {
            return resources.getString(R.string.hh_loc_permission_tips_window_title)
        }

        @JvmStatic
        fun locForegroundCardContent(): String {
            return resources.getString(R.string.hh_loc_foreground_permission_tips_card_content)
        }

        @JvmStatic
        fun locForegroundCardTitle(): String {
            return resources.getString(R.string.hh_loc_foreground_permission_tips_card_title)
        }

        @JvmStatic
        fun locBackgroundCardContent(): String {
            // getString with an argument formats the resource like String.format. For example, a
            // template "%1$s needs location" with app name "X" gives "X needs location". If the
            // template has no placeholder, the argument is ignored.
            return resources.getString(R.string.hh_loc_background_permission_tips_card_content, appName)
        }

        @JvmStatic
        fun locBackgroundCardTitle(): String {
            return resources.getString(R.string.hh_loc_background_permission_tips_card_title)
        }

        @JvmStatic
        fun locBackgroundDialogContent(): String {
            return resources.getString(R.string.hh_loc_background_permission_tips_dialog_content, appName)
        }

        @JvmStatic
        fun locBackgroundDialogTitle(): String {
            return resources.getString(R.string.hh_loc_background_permission_tips_dialog_title)
        }


        /**
         * The toggle texts come in three cases, off, GPS-only and network-only, for each of card
         * content, card title, dialog content and dialog title. The caller picks the variant that
         * matches the device's location mode.
         */
        @JvmStatic
        fun locToggleCardContentOff(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_card_content_for_off)
        }

        @JvmStatic
        fun locToggleCardContentGpsOnly(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleCardContentNetOnly(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)
        }


        @JvmStatic
        fun locToggleCardTitleOff(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_card_title_for_off)
        }

        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleCardTitleNetOnly(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)
        }


        /**
         * Same three toggle cases as the card texts, but for the dialog form.
         */
        @JvmStatic
        fun locToggleDialogContentOff(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)
        }

        @JvmStatic
        fun locToggleDialogGpsOnlyContent(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleDialogContentNetOnly(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)
        }


        @JvmStatic
        fun locToggleDialogTitleOff(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)
        }

        @JvmStatic
        fun locToggleDialogTitleGpsOnly(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleDialogTitleNetOnly(): String {
            return resources.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)
        }

        /**
         * Storage prompts have a window pair and a dialog pair. Only the window content is
         * formatted with the app name.
         */
        @JvmStatic
        fun sdcardPermissionWindowTitle(): String {
            return resources.getString(R.string.hh_sdcard_permission_tips_window_title)
        }

        @JvmStatic
        fun sdcardPermissionWindowContent(): String {
            // Takes appName as its format argument, like the background-location texts.
            return resources.getString(R.string.hh_sdcard_permission_tips_window_content, appName)
        }

        @JvmStatic
        fun sdcardPermissionDialogTitle(): String {
            return resources.getString(R.string.hh_sdcard_permission_tips_dialog_title)
        }

        @JvmStatic
        fun sdcardPermissionDialogContent(): String {
            return resources.getString(R.string.hh_sdcard_permission_tips_dialog_content)
        }

        /**
         * The microphone dialog has one title but three content variants: start off, auto end off
         * and trip check. The caller chooses one per situation.
         */
        @JvmStatic
        fun micPermissionWindowTitle(): String {
            return resources.getString(R.string.hh_mic_permission_tips_window_title)
        }

        @JvmStatic
        fun micPermissionWindowContent(): String {
            return resources.getString(R.string.hh_mic_permission_tips_window_content)
        }

        @JvmStatic
        fun micPermissionDialogTitle(): String {
            return resources.getString(R.string.hh_mic_permission_tips_dialog_title)
        }

        @JvmStatic
        fun micPermissionDialogStartOffContent(): String {
            return resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        }

        @JvmStatic
        fun micPermissionDialogAutoEndOffContent(): String {
            return resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        }

        @JvmStatic
        fun micPermissionDialogTripCheckContent(): String {
            return resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)
        }

        /**
         * Calendar, notification and Bluetooth provide only window texts, while camera also has a
         * dialog pair.
         */
        @JvmStatic
        fun calendarPermissionWindowTitle(): String {
            return resources.getString(R.string.hh_calendar_permission_tips_window_title)
        }

        @JvmStatic
        fun calendarPermissionWindowContent(): String {
            return resources.getString(R.string.hh_calendar_permission_tips_window_content)
        }

        @JvmStatic
        fun cameraPermissionWindowTitle(): String {
            return resources.getString(R.string.hh_camera_permission_tips_window_title)
        }

        @JvmStatic
        fun cameraPermissionWindowContent(): String {
            return resources.getString(R.string.hh_camera_permission_tips_window_content)
        }

        @JvmStatic
        fun cameraPermissionDialogTitle(): String {
            return resources.getString(R.string.hh_camera_permission_tips_dialog_title)
        }

        @JvmStatic
        fun cameraPermissionDialogContent(): String {
            return resources.getString(R.string.hh_camera_permission_tips_dialog_content)
        }

        @JvmStatic
        fun notificationPermissionWindowTitle(): String {
            return resources.getString(R.string.hh_notification_permission_tips_window_title)
        }

        @JvmStatic
        fun notificationPermissionWindowContent(): String {
            // The only notification text formatted with appName. This triggers the appName lazy
            // read if no earlier formatted getter did.
            return resources.getString(R.string.hh_notification_permission_tips_window_content, appName)
        }

        @JvmStatic
        fun bluetoothPermissionWindowTitle(): String {
            return resources.getString(R.string.hh_bluetooth_permission_tips_window_title)
        }

        @JvmStatic
        fun bluetoothPermissionWindowContent(): String {
            return resources.getString(R.string.hh_bluetooth_permission_tips_window_content)
        }
    }
}
