/*
 * Supplies permission-related display strings from two constant sets, HHPermissionConstants and
 * KFPermissionConstants, and chooses between them each time a string is requested. Most accessors
 * in the companion object ask useHHConstants, which reads the current business type from
 * BusinessApi, and return the string from the matching set. A few accessors return an HH string
 * whatever the business type is. Nothing is cached, so every call reads the business info again,
 * and a later call can pick the other set if that info has changed. The accessors do not depend on
 * one another and need no particular call order.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessApi

/**
 * The class holds no instance state and all behaviour sits in the companion object, so callers
 * never need to construct it.
 */
class PermissionTexts {
    companion object {
        @JvmStatic
        fun permissionTitle(): String = if (useHHConstants()) HHPermissionConstants.locToggleCardTitleNetOnly() else KFPermissionConstants.locToggleCardTitleNetOnly()

        @JvmStatic
        fun settingsHint(): String = HHPermissionConstants.calendarPermissionDialogTitle()

        @JvmStatic
        fun permissionMessage(): String = if (useHHConstants()) HHPermissionConstants.cameraPermissionDialogContent() else KFPermissionConstants.cameraPermissionDialogContent()

        @JvmStatic
        fun permissionButtonText(): String = if (useHHConstants()) HHPermissionConstants.locToggleDialogContentOff() else KFPermissionConstants.locToggleDialogContentOff()

        @JvmStatic
        fun descriptionHint(): String = if (useHHConstants()) HHPermissionConstants.cameraPermissionWindowTitle() else KFPermissionConstants.locToggleCardTitleGpsOnly()

        @JvmStatic
        fun cancelButtonText(): String = HHPermissionConstants.bluetoothPermissionWindowTitle()

        @JvmStatic
        fun noteText(): String = if (useHHConstants()) HHPermissionConstants.micPermissionDialogContentAutoEnd() else KFPermissionConstants.micPermissionDialogContentStartOff()

        @JvmStatic
        fun locationHint(): String = if (useHHConstants()) HHPermissionConstants.resources() else KFPermissionConstants.locBackgroundPermissionDialogTitle()

        @JvmStatic
        fun storageHint(): String = if (useHHConstants()) HHPermissionConstants.cameraPermissionWindowContent() else KFPermissionConstants.cameraPermissionWindowContent()

        @JvmStatic
        fun alertText(): String = HHPermissionConstants.smsPermissionWindowTitle()

        @JvmStatic
        fun microphoneHint(): String = HHPermissionConstants.locBackgroundDialogTitle()

        @JvmStatic
        fun contactsHint(): String = if (useHHConstants()) HHPermissionConstants.micPermissionWindowContent() else KFPermissionConstants.micPermissionWindowContent()

        @JvmStatic
        fun phoneHint(): String = if (useHHConstants()) HHPermissionConstants.locToggleCardContentNetOnly() else KFPermissionConstants.locToggleCardContentNetOnly()

        @JvmStatic
        fun smsHint(): String = if (useHHConstants()) HHPermissionConstants.locForegroundCardTitle() else KFPermissionConstants.locForegroundPermissionCardTitle()

        @JvmStatic
        fun calendarHint(): String = if (useHHConstants()) HHPermissionConstants.locToggleCardContentGpsOnly() else KFPermissionConstants.locBackgroundPermissionWindowContent()

        @JvmStatic
        fun sensorHint(): String = if (useHHConstants()) HHPermissionConstants.locToggleDialogGpsOnlyContent() else KFPermissionConstants.locBackgroundCardContent()

        @JvmStatic
        fun subtitleText(): String = if (useHHConstants()) HHPermissionConstants.contactsPermissionDialogContent() else KFPermissionConstants.sdcardPermissionWindowTitle()

        @JvmStatic
        fun bodyText(): String = if (useHHConstants()) HHPermissionConstants.locToggleDialogTitleNetOnly() else KFPermissionConstants.locToggleTitleNetOnlyDialog()

        @JvmStatic
        fun rationaleText(): String = if (useHHConstants()) HHPermissionConstants.locPermissionWindowTitle() else KFPermissionConstants.locPermissionWindowTitle()

        @JvmStatic
        fun summaryText(): String = HHPermissionConstants.smsPermissionDialogContent()

        @JvmStatic
        fun agreementText(): String = if (useHHConstants()) HHPermissionConstants.contactsPermissionWindowTitle() else KFPermissionConstants.cameraPermissionDialogTitle()

        @JvmStatic
        fun timeHint(): String = if (useHHConstants()) HHPermissionConstants.contactsPermissionWindowContent() else KFPermissionConstants.locToggleDialogTitleGpsOnly()

        @JvmStatic
        fun retryHint(): String = if (useHHConstants()) HHPermissionConstants.sdcardPermissionDialogContent() else KFPermissionConstants.locForegroundPermissionDialogContent()

        @JvmStatic
        fun helpText(): String = if (useHHConstants()) HHPermissionConstants.micPermissionDialogAutoEndOffContent() else KFPermissionConstants.locForegroundPermissionWindowTitle()

        @JvmStatic
        fun titleHint(): String = if (useHHConstants()) HHPermissionConstants.calendarPermissionWindowTitle() else KFPermissionConstants.locForegroundPermissionWindowContent()

        @JvmStatic
        fun footerText(): String = if (useHHConstants()) HHPermissionConstants.micPermissionDialogTitle() else KFPermissionConstants.micPermissionDialogTitle()

        @JvmStatic
        fun linkText(): String = if (useHHConstants()) HHPermissionConstants.locToggleCardContentOff() else KFPermissionConstants.locBackgroundPermissionCardTitle()

        @JvmStatic
        fun trailerText(): String = if (useHHConstants()) HHPermissionConstants.contactsPermissionDialogTitle() else KFPermissionConstants.locBackgroundPermissionDialogContent()

        @JvmStatic
        fun noticeText(): String = HHPermissionConstants.bluetoothPermissionWindowContent()

        @JvmStatic
        fun warningText(): String = if (useHHConstants()) HHPermissionConstants.locPermissionDialogContent() else KFPermissionConstants.sdcardPermissionWindowContent()

        @JvmStatic
        fun promptText(): String = if (useHHConstants()) HHPermissionConstants.phonePermissionWindowTitle() else KFPermissionConstants.micPermissionDialogContentTripCheck()

        @JvmStatic
        fun stateText(): String = if (useHHConstants()) HHPermissionConstants.phonePermissionWindowContent() else KFPermissionConstants.locToggleCardTitleOff()

        @JvmStatic
        fun tipHint(): String = if (useHHConstants()) HHPermissionConstants.phonePermissionDialogTitle() else KFPermissionConstants.locToggleDialogContentGpsOnly()

        @JvmStatic
        fun captionText(): String = if (useHHConstants()) HHPermissionConstants.phonePermissionDialogContent() else KFPermissionConstants.locBackgroundPermissionWindowTitle()

        @JvmStatic
        fun headerText(): String = if (useHHConstants()) HHPermissionConstants.locToggleDialogContentNetOnly() else KFPermissionConstants.locForegroundPermissionDialogTitle()

        @JvmStatic
        fun footerHint(): String = if (useHHConstants()) HHPermissionConstants.sdcardPermissionDialogTitle() else KFPermissionConstants.locBackgroundPermissionCardContent()

        @JvmStatic
        fun tipText(): String = if (useHHConstants()) HHPermissionConstants.locPermissionWindowContent() else KFPermissionConstants.locPermissionWindowContent()

        @JvmStatic
        fun successText(): String = if (useHHConstants()) HHPermissionConstants.locBackgroundCardTitle() else KFPermissionConstants.locTogglePermissionWindowTitle()

        @JvmStatic
        fun welcomeText(): String = if (useHHConstants()) HHPermissionConstants.locToggleDialogTitleOff() else KFPermissionConstants.locToggleDialogTitleForOff()

        /**
         * To add a new text, either choose both an HH and a KF constant behind useHHConstants, or
         * call HH alone as the unconditional accessors do.
         */
        @JvmStatic
        fun guideText(): String = if (useHHConstants()) HHPermissionConstants.locForegroundCardContent() else KFPermissionConstants.locForegroundPermissionCardContent()

        // HH texts are used unless the current business info reports type 1
        @JvmStatic
        private fun useHHConstants(): Boolean {
            // getBusinessInfo() is called through ?., so missing info yields null. Null is not
            // equal to 1, so it selects the HH set. The lookup runs on every accessor call, so a
            // screen that reads several texts while the business type changes can receive a mix of
            // HH and KF strings.
            return BusinessApi.getInstance().getBusinessInfo()?.getType() != 1
        }
    }
}
