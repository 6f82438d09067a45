package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Reason for the unassignment.
 */
enum class PropUnassignmentReason(
    override val value: Int,
) : WireEnum {
    /**
     * The reason is unknown or unspecified.
     */
    PROP_UNASSIGNMENT_REASON_UNKNOWN(0),

    /**
     * The shopper had an app or device related issue.
     */
    PROP_UNASSIGNMENT_REASON_APP_OR_DEVICE_ISSUE(1),

    /**
     * The shopper accepted the batch by mistake.
     */
    PROP_UNASSIGNMENT_REASON_ACCEPTED_BATCH_BY_MISTAKE(2),

    /**
     * The shopper had an issue with the store.
     */
    PROP_UNASSIGNMENT_REASON_STORE_ISSUE(3),

    /**
     * The shopper had a personal reason for unassignment.
     */
    PROP_UNASSIGNMENT_REASON_PERSONAL_REASON(4),

    /**
     * The shopper had a safety concern.
     */
    PROP_UNASSIGNMENT_REASON_SAFETY_CONCERN(5),

    /**
     * The customer requested the unassignment.
     */
    PROP_UNASSIGNMENT_REASON_CUSTOMER_REQUEST(6),

    /**
     * The shopper's own car is malfunctioning.
     */
    PROP_UNASSIGNMENT_REASON_CAR_MALFUNCTION(7),

    /**
     * The shopper forgot to bring a payment card.
     */
    PROP_UNASSIGNMENT_REASON_FORGOT_PAYMENT_CARD(8),

    /**
     * Traffic conditions.
     */
    PROP_UNASSIGNMENT_REASON_TRAFFIC_CONDITIONS(9),

    /**
     * Weather conditions.
     */
    PROP_UNASSIGNMENT_REASON_WEATHER_CONDITIONS(10),

    /**
     * The shopper deemed the pay to be insufficient.
     */
    PROP_UNASSIGNMENT_REASON_NOT_ENOUGH_PAY(11),

    /**
     * The customer is too far away.
     */
    PROP_UNASSIGNMENT_REASON_CUSTOMER_TOO_FAR_AWAY(12),

    /**
     * The warehouse membership has expired.
     */
    PROP_UNASSIGNMENT_REASON_EXPIRED_WAREHOUSE_MEMBERSHIP(13),

    /**
     * Any other reason not listed here.
     */
    PROP_UNASSIGNMENT_REASON_OTHER(14),
    /**
     * This semicolon ends the constant list so the companion object can follow.
     */
    ;

    companion object {
        /**
         * PROP_UNASSIGNMENT_REASON_UNKNOWN is the proto3 zero value, so it is never written to the
         * wire and is what an absent field decodes to.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PropUnassignmentReason> = object : EnumAdapter<PropUnassignmentReason>(
            PropUnassignmentReason::class,
            Syntax.PROTO_3,
            PROP_UNASSIGNMENT_REASON_UNKNOWN
        ) {
            // Returning null tells the adapter that the number matches no constant declared here.
            override fun fromValue(value: Int): PropUnassignmentReason? = PropUnassignmentReason.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropUnassignmentReason? = when (value) {
            0 -> PROP_UNASSIGNMENT_REASON_UNKNOWN
            1 -> PROP_UNASSIGNMENT_REASON_APP_OR_DEVICE_ISSUE
            2 -> PROP_UNASSIGNMENT_REASON_ACCEPTED_BATCH_BY_MISTAKE
            3 -> PROP_UNASSIGNMENT_REASON_STORE_ISSUE
            4 -> PROP_UNASSIGNMENT_REASON_PERSONAL_REASON
            5 -> PROP_UNASSIGNMENT_REASON_SAFETY_CONCERN
            6 -> PROP_UNASSIGNMENT_REASON_CUSTOMER_REQUEST
            7 -> PROP_UNASSIGNMENT_REASON_CAR_MALFUNCTION
            8 -> PROP_UNASSIGNMENT_REASON_FORGOT_PAYMENT_CARD
            9 -> PROP_UNASSIGNMENT_REASON_TRAFFIC_CONDITIONS
            10 -> PROP_UNASSIGNMENT_REASON_WEATHER_CONDITIONS
            11 -> PROP_UNASSIGNMENT_REASON_NOT_ENOUGH_PAY
            12 -> PROP_UNASSIGNMENT_REASON_CUSTOMER_TOO_FAR_AWAY
            13 -> PROP_UNASSIGNMENT_REASON_EXPIRED_WAREHOUSE_MEMBERSHIP
            14 -> PROP_UNASSIGNMENT_REASON_OTHER
            else -> null
        }
    }
}
