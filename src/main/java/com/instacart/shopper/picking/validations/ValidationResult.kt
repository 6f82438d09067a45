/*
 * Models the outcome of a triggered validation rule as a sealed hierarchy whose subtypes pass
 * type, threshold, bound type, error flag and warning message up to the shared base.
 */
package com.instacart.shopper.picking.validations

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

sealed class ValidationResult(
    open val validationType: ValidationType,
    open val threshold: Double,
    open val boundType: ThresholdType,
    open val isError: Boolean,
    open val warningMessage: TextSpec?
) {
    /**
     * Takes its error flag from the caller and keeps the warning's raw string beside its ValueText
     * form.
     */
    data class Hydra(
        override val validationType: ValidationType,
        override val threshold: Double,
        override val boundType: ThresholdType,
        override val isError: Boolean,
        override val warningMessage: ValueText,
        val warningMessageRawString: String
    ) : ValidationResult(validationType, threshold, boundType, isError, warningMessage)

    /**
     * Always passes false as the error flag, so a relative result only warns.
     */
    data class Relative(
        override val validationType: ValidationType,
        override val threshold: Double,
        override val boundType: ThresholdType,
        val isShopperRequestedThreshold: Boolean,
        override val warningMessage: TextSpec?
    ) : ValidationResult(validationType, threshold, boundType, false, warningMessage)

    data class Bound(
        override val validationType: ValidationType,
        override val threshold: Double,
        override val boundType: ThresholdType,
        override val warningMessage: TextSpec
    ) : ValidationResult(validationType, threshold, boundType, true, warningMessage) {
        // A bound result is always an error.
        override val isError: Boolean
            get() = true

        // The fixed isError flag takes part in the hash like a regular property.
        override fun hashCode(): Int {
            // Combines the five properties in declaration order with the factor 31; the generated
            // equals still compares only the four constructor properties, which stays consistent
            // because isError never varies.
            var result = validationType.hashCode()
            result = 31 * result + threshold.hashCode()
            result = 31 * result + boundType.hashCode()
            result = 31 * result + isError.hashCode()
            result = 31 * result + warningMessage.hashCode()
            return result
        }

        /**
         * Writes isError as the literal true, since every Bound has that value.
         */
        override fun toString(): String =
            "Bound(validationType=$validationType, threshold=$threshold, boundType=$boundType, " +
                "isError=true, warningMessage=$warningMessage)"
    }
}
