/*
 * Wraps a single named condition that is parsed from JSON by its snake_case name and passed
 * between Android components as a Parcelable. The Name enum maps each wire name to a constant.
 * JSON uses the @Json names while the parcel stores the Kotlin constant name, so the two
 * representations are not interchangeable.
 */
package com.instacart.shopper.omega.condition

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OmegaCondition(
    @Json(name = "name") val name: Name
) : Parcelable {
    enum class Name {
        @Json(name = "target_delivery_is_first_pending") TargetDeliveryIsFirstPending,
        @Json(name = "delivery_is_tapped_and_not_pending") DeliveryTappedAndNotPending,
        @Json(name = "no_deliveries_started") NoDeliveriesStarted,
        @Json(name = "no_deliveries_completed") NoDeliveriesCompleted,
        @Json(name = "receipt_sanity_check_required") ReceiptSanityCheckRequired,
        @Json(name = "handoff_verifications_complete") HandoffVerificationsComplete,
        /**
         * The JSON name differs from the constant: scan_code_not_scanned maps to
         * BypassCodeNotScanned, and parcels carry the latter.
         */
        @Json(name = "scan_code_not_scanned") BypassCodeNotScanned,
        @Json(name = "bag_amount_entry_pending") BagAmountEntryPending,
        @Json(name = "selected_subject_is_target_subject") SelectedSubjectIsTargetSubject,
        @Json(name = "selected_feature_is_target_feature") SelectedFeatureIsTargetFeature,
        @Json(name = "can_transition") CanTransition,
        @Json(name = "target_state_order_deliveries_match_event_args") TargetStateOrderDeliveriesMatchEventArgs,
        @Json(name = "target_state_has_multiple_runner_handoffs_remaining") TargetStateHasMultipleRunnerHandoffsRemaining,
        @DefaultValue(reportType = DefaultValueReportType.THROW_ON_DEBUG)
        @Json(name = "unknown") UNKNOWN
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Writing name.name stores the constant identifier, such as CanTransition rather than
        // can_transition, which is what valueOf expects on read.
        writeString(name.name)
    }

    class Creator : Parcelable.Creator<OmegaCondition> {
        override fun createFromParcel(source: Parcel): OmegaCondition = source.run {
            // valueOf throws IllegalArgumentException for a string that matches no constant, and
            // the !! throws if the string was null.
            val name = Name.valueOf(readString()!!)

            OmegaCondition(name)
        }

        override fun newArray(size: Int): Array<OmegaCondition?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OmegaCondition> = Creator()
    }
}
