/*
 * Enumerates reasons given for an unassignment, with codes 0 to 14 in declaration order, each
 * converted to the proto enum by that code.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.PropUnassignmentReason as ProtoPropUnassignmentReason

enum class PropUnassignmentReason(val value: Int) {
    UNKNOWN(0),
    APP_OR_DEVICE_ISSUE(1),
    ACCEPTED_BATCH_BY_MISTAKE(2),
    STORE_ISSUE(3),
    PERSONAL_REASON(4),
    SAFETY_CONCERN(5),
    CUSTOMER_REQUEST(6),
    CAR_MALFUNCTION(7),
    FORGOT_PAYMENT_CARD(8),
    TRAFFIC_CONDITIONS(9),
    WEATHER_CONDITIONS(10),
    NOT_ENOUGH_PAY(11),
    CUSTOMER_TOO_FAR_AWAY(12),
    EXPIRED_WAREHOUSE_MEMBERSHIP(13),
    OTHER(14),
    ;

    /**
     * The lookup goes by value, not ordinal; a code the proto lacks falls back to its UNKNOWN
     * reason.
     */
    fun toProtoEnum(): ProtoPropUnassignmentReason =
        ProtoPropUnassignmentReason.fromValue(value) ?: ProtoPropUnassignmentReason.PROP_UNASSIGNMENT_REASON_UNKNOWN

    companion object
}
