/*
 * Describes outcomes produced while handling edit events, including a freshly drawn pin and a map
 * of per-row validation messages.
 */
package com.instacart.shopper.partner_pick.associate.edit

import java.security.SecureRandom
import java.util.Locale

sealed class PartnerPickAssociateEditResult {
    class BackPress : PartnerPickAssociateEditResult()
    class Finish : PartnerPickAssociateEditResult()
    class RemoveShopperClick : PartnerPickAssociateEditResult()
    data class TextChange(val event: PartnerPickAssociateEditEvent.TextChange) :
        PartnerPickAssociateEditResult()

    /**
     * The default draws 0 to 9999 from SecureRandom and zero-pads it to four digits, so 42 becomes
     * "0042"; Locale.US keeps the digits ASCII.
     */
    data class GeneratePin(
        val pin: String = String.format(Locale.US, "%04d", SecureRandom().nextInt(10_000))
    ) : PartnerPickAssociateEditResult()

    /**
     * Keyed by row class, so each row kind holds at most one message; an empty map means no
     * errors.
     */
    data class ValidationErrors(
        val validationErrors: Map<Class<out PartnerPickAssociateInputRow>, String> = mapOf()
    ) : PartnerPickAssociateEditResult()

    override fun equals(other: Any?): Boolean {
        return this::class == other?.let { it::class }
    }

    override fun hashCode(): Int {
        var result = this::class.hashCode()
        return result
    }
}
