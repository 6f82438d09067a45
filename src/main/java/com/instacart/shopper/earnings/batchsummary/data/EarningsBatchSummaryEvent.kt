/*
 * Defines the MviEvent inputs of the batch summary flow: lifecycle, navigation, info sheet
 * closing, expandable sections, receipt saving, the changed-orders toggle and tip thanks.
 */
package com.instacart.shopper.earnings.batchsummary.data

import android.net.Uri
import com.instacart.shopper.mvi.MviEvent

sealed class EarningsBatchSummaryEvent: MviEvent() {
    class BackPressedEvent: EarningsBatchSummaryEvent()
    data class LaunchDeepLinkEvent(val route: String): EarningsBatchSummaryEvent()
    class LoadScreenEvent: EarningsBatchSummaryEvent()
    data class OnCloseInfoSheetEvent(val type: EarningsBatchSummary.Sheet.InfoSheet.Type): EarningsBatchSummaryEvent()
    class OpenHelpCenterEvent : EarningsBatchSummaryEvent()
    class OnResumeEvent : EarningsBatchSummaryEvent()
    /**
     * Equality stays the generated one over key and isExpanded, so the custom hashCode agrees with
     * it; with key "a" and isExpanded true the hash is 1231 * 31 + 97 = 38258.
     */
    data class SetExpandableSectionEvent(val key: Any, val isExpanded: Boolean) : EarningsBatchSummaryEvent() {
        // isExpanded comes first in hashing and in the string form
        override fun hashCode(): Int = isExpanded.hashCode() * 31 + key.hashCode()

        override fun toString(): String = "SetExpandableSectionEvent(isExpanded=$isExpanded, key=$key)"
    }
    /**
     * Receipt saving is split into two events: OnClick carries a filename and OnSave carries a Uri
     * that may be null.
     */
    sealed class SaveReceiptEvent: EarningsBatchSummaryEvent() {
        data class OnClick(val filename: String) : SaveReceiptEvent()
        data class OnSave(val uri: Uri?) : SaveReceiptEvent()
    }
    /**
     * Carries no data, and like the other plain classes here it compares by identity.
     */
    class ToggleChangedOrdersListEvent: EarningsBatchSummaryEvent()
    data class ThanksForTipEvent(val deliveryIds: List<String>, val offset: Int): EarningsBatchSummaryEvent()
}
