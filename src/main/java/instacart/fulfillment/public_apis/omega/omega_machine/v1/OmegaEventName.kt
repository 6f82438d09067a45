/*
 * Defines the numbered event names of the omega machine as a protobuf enum that Wire can encode
 * and decode. Each constant carries its wire number in `value`, and `fromValue` maps a number back
 * to a constant. The companion's `ADAPTER` hands decoding to that same `fromValue`, so the
 * constructor numbers and the `when` table must stay in step. A number with no constant comes back
 * as null rather than raising an error here.
 */
package instacart.fulfillment.public_apis.omega.omega_machine.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The `value` given to each constant is the number written on the wire. A new constant also needs
 * its own branch in `fromValue`, or decoding its number returns null.
 */
enum class OmegaEventName(
    override val value: Int,
) : WireEnum {
    /**
     * Zero is the proto3 default, and it is also passed to the adapter below as the identity
     * value. A field holding this constant is therefore not written out, and a missing field
     * decodes to it.
     */
    OMEGA_EVENT_NAME_UNKNOWN(0),
    OMEGA_EVENT_NAME_NEXT(1),
    OMEGA_EVENT_NAME_PREV(2),
    OMEGA_EVENT_NAME_SCAN_BAGS(3),
    OMEGA_EVENT_NAME_TAPPED_DELIVERY(4),
    OMEGA_EVENT_NAME_TAPPED_SCAN_CODE(5),
    OMEGA_EVENT_NAME_CHECKOUT_BYPASS_FAILURE(6),
    OMEGA_EVENT_NAME_ALCOHOL_ID_VERIFIED(7),
    OMEGA_EVENT_NAME_REFRESH_META(8),
    OMEGA_EVENT_NAME_PREV_AND_REFRESH_META(9),
    OMEGA_EVENT_NAME_VERIFICATION_FAILED(10),
    OMEGA_EVENT_NAME_VIEW_ORDERS(11),
    OMEGA_EVENT_NAME_RETURN_TO_PICKING(12),
    OMEGA_EVENT_NAME_START_RETURN(13),
    OMEGA_EVENT_NAME_FINISH_RETURN(14),
    OMEGA_EVENT_NAME_INITIATE_RETURN(15),
    OMEGA_EVENT_NAME_UNABLE_SCAN_ITEM(16),
    OMEGA_EVENT_NAME_SCAN_LOCATION_AGAIN(17),
    OMEGA_EVENT_NAME_SELECT_FEATURE(18),
    OMEGA_EVENT_NAME_FEATURE_FOUND(19),
    OMEGA_EVENT_NAME_FEATURE_NOT_FOUND(20),
    OMEGA_EVENT_NAME_UNABLE_TO_SIGN_OUT(21),
    OMEGA_EVENT_NAME_CANT_RESTOCK_DISPLAY(22),
    OMEGA_EVENT_NAME_SELECT_SUBJECT(23),
    OMEGA_EVENT_NAME_RESTOCK_NOT_NEEDED(24),
    OMEGA_EVENT_NAME_CANT_FIND_ITEM(25),
    OMEGA_EVENT_NAME_SCANNED_BARCODE(26),
    OMEGA_EVENT_NAME_ADD_ITEM(27),
    OMEGA_EVENT_NAME_REMOVE_ITEM(28),
    OMEGA_EVENT_NAME_ADD_PRODUCE(29),
    OMEGA_EVENT_NAME_ALL_ITEMS_REFUNDED(30),
    OMEGA_EVENT_NAME_RUNNER_VERIFY_ID(31),
    OMEGA_EVENT_NAME_RUNNER_HANDOFF_ORDERS(32),
    OMEGA_EVENT_NAME_RUNNER_RECIPIENT_NOT_FOUND(33),
    OMEGA_EVENT_NAME_RUNNER_REFUND_ITEMS(34),
    OMEGA_EVENT_NAME_RUNNER_REFUND_RESTRICTED_ITEMS(35),
    OMEGA_EVENT_NAME_CONSOLIDATE_PACKAGE(36);

    companion object {
        /**
         * This is exposed as a static field for Java callers. Message adapters look up the enum
         * through it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<OmegaEventName> =
            object : EnumAdapter<OmegaEventName>(OmegaEventName::class, Syntax.PROTO_3, OMEGA_EVENT_NAME_UNKNOWN) {
                // This hands decoding to the companion `fromValue`, so the adapter and direct
                // callers always agree on the mapping.
                override fun fromValue(value: Int): OmegaEventName? = OmegaEventName.fromValue(value)
            }

        /**
         * Maps a wire number back to its constant by exact match. Numbers outside 0 to 36, for
         * example 37 or -1, fall to the `else` branch and return null, so callers must handle a
         * missing constant.
         */
        @JvmStatic
        fun fromValue(value: Int): OmegaEventName? =
            when (value) {
                0 -> OMEGA_EVENT_NAME_UNKNOWN
                1 -> OMEGA_EVENT_NAME_NEXT
                2 -> OMEGA_EVENT_NAME_PREV
                3 -> OMEGA_EVENT_NAME_SCAN_BAGS
                4 -> OMEGA_EVENT_NAME_TAPPED_DELIVERY
                5 -> OMEGA_EVENT_NAME_TAPPED_SCAN_CODE
                6 -> OMEGA_EVENT_NAME_CHECKOUT_BYPASS_FAILURE
                7 -> OMEGA_EVENT_NAME_ALCOHOL_ID_VERIFIED
                8 -> OMEGA_EVENT_NAME_REFRESH_META
                9 -> OMEGA_EVENT_NAME_PREV_AND_REFRESH_META
                10 -> OMEGA_EVENT_NAME_VERIFICATION_FAILED
                11 -> OMEGA_EVENT_NAME_VIEW_ORDERS
                12 -> OMEGA_EVENT_NAME_RETURN_TO_PICKING
                13 -> OMEGA_EVENT_NAME_START_RETURN
                14 -> OMEGA_EVENT_NAME_FINISH_RETURN
                15 -> OMEGA_EVENT_NAME_INITIATE_RETURN
                16 -> OMEGA_EVENT_NAME_UNABLE_SCAN_ITEM
                17 -> OMEGA_EVENT_NAME_SCAN_LOCATION_AGAIN
                18 -> OMEGA_EVENT_NAME_SELECT_FEATURE
                19 -> OMEGA_EVENT_NAME_FEATURE_FOUND
                20 -> OMEGA_EVENT_NAME_FEATURE_NOT_FOUND
                21 -> OMEGA_EVENT_NAME_UNABLE_TO_SIGN_OUT
                22 -> OMEGA_EVENT_NAME_CANT_RESTOCK_DISPLAY
                23 -> OMEGA_EVENT_NAME_SELECT_SUBJECT
                24 -> OMEGA_EVENT_NAME_RESTOCK_NOT_NEEDED
                25 -> OMEGA_EVENT_NAME_CANT_FIND_ITEM
                26 -> OMEGA_EVENT_NAME_SCANNED_BARCODE
                27 -> OMEGA_EVENT_NAME_ADD_ITEM
                28 -> OMEGA_EVENT_NAME_REMOVE_ITEM
                29 -> OMEGA_EVENT_NAME_ADD_PRODUCE
                30 -> OMEGA_EVENT_NAME_ALL_ITEMS_REFUNDED
                31 -> OMEGA_EVENT_NAME_RUNNER_VERIFY_ID
                32 -> OMEGA_EVENT_NAME_RUNNER_HANDOFF_ORDERS
                33 -> OMEGA_EVENT_NAME_RUNNER_RECIPIENT_NOT_FOUND
                34 -> OMEGA_EVENT_NAME_RUNNER_REFUND_ITEMS
                35 -> OMEGA_EVENT_NAME_RUNNER_REFUND_RESTRICTED_ITEMS
                36 -> OMEGA_EVENT_NAME_CONSOLIDATE_PACKAGE
                else -> null
            }
    }
}
