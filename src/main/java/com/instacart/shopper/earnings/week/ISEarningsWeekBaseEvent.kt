/*
 * Sealed event types for the weekly earnings screen, so a `when` over them is exhaustive: two
 * receipt-saving steps and a tap on one day's earnings.
 */
package com.instacart.shopper.earnings.week

import android.net.Uri
import com.instacart.shopper.earnings.endpoint.models.ISDailyEarning
import com.instacart.shopper.earnings.endpoint.models.SavableReceipt

sealed class ISEarningsWeekBaseEvent {

    sealed class SaveReceiptEvent : ISEarningsWeekBaseEvent() {
        data class OnClick(val savableReceipt: SavableReceipt) : SaveReceiptEvent()
        /**
         * The Uri may be null, which handlers must allow for.
         */
        data class OnSave(val uri: Uri?, val content: String) : SaveReceiptEvent()
    }

    internal data class ISDailyEarningClickedEvent(
        val dailyEarning: ISDailyEarning,
        val isDelayedEarning: Boolean
    ) : ISEarningsWeekBaseEvent()
}
