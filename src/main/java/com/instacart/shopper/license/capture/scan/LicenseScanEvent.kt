/*
 * Defines the inputs the license scan screen reacts to, as a sealed hierarchy covering screen load
 * and resume, scan modes and results, activity results, and user taps.
 */
package com.instacart.shopper.license.capture.scan

import com.instacart.shopper.data.delivery.IdScanMode
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.scan.ScanResult

sealed class LicenseScanEvent : MviEvent() {
    data class ScreenLoad(val hasReturnsContactCX: Boolean = false, val hasReturns2dot1: Boolean = false) : LicenseScanEvent()
    data class ScanMode(val idScanMode: IdScanMode) : LicenseScanEvent()
    data object OnResume : LicenseScanEvent()
    /**
     * Plain classes without their own equals compare by identity, so two taps are never equal,
     * unlike the data classes and data object here.
     */
    class ManualEntryTapped : LicenseScanEvent()
    data class BarcodeScanResult(val result: ScanResult) : LicenseScanEvent()
    /**
     * Equality and hash are written by hand so every instance equals every other, much as a data
     * object would.
     */
    class SwitchOrientationDismissed : LicenseScanEvent() {
        override fun equals(other: Any?): Boolean = this === other || other is SwitchOrientationDismissed

        override fun hashCode(): Int = 0

        override fun toString(): String = "SwitchOrientationDismissed(orientationIdentifier=null)"
    }
    data class ActivityResult(val requestCode: Int, val resultCode: Int, val extras: LinkedHashMap<*, *>?) : LicenseScanEvent() {
        /**
         * Without a request code the result is tagged 579, matching the default request code of
         * ShowRefundReasons.
         */
        constructor(resultCode: Int, extras: LinkedHashMap<*, *>?) : this(579, resultCode, extras)
    }
    class RefundTapped : LicenseScanEvent()
    class RefundConfirmed : LicenseScanEvent()
    class RemoveAlert : LicenseScanEvent()
    class DismissModal : LicenseScanEvent()
    class OpenHelpCenter : LicenseScanEvent()
    class ManualEntryConfirmed : LicenseScanEvent()
}
