package com.instacart.shopper.automate.scan.processor

import android.content.res.Resources
import androidx.annotation.StringRes

sealed interface ScanValidation {

    /**
     * Builds an error definition which contains the respective strings ID
     * and also specifies the fallback action.
     */
    data class Error(
        val title: Int,
        val message: Int,
        val fallbackAction: Int
    ) : ScanValidation

    /**
     * Used to resolve a barcode into a text which can be used to
     * display to the user
     */
    sealed interface Success : ScanValidation {

        /**
         * @return the text to display
         */
        fun asText(resources: Resources): String

        /**
         * @property [formatArgs] are passed as a `vararg` and stored as a list.
         */
        class ResourceText(@StringRes val resourceId: Int, vararg formatArgs: Any) :
            ScanValidation.Success {
            /**
             * The vararg array is copied into a List so equality compares contents; arrays compare
             * by identity.
             */
            val formatArgs: List<Any> = formatArgs.toList()

            override fun asText(resources: Resources): String {
                // The list is spread back into an array for getString. Too few arguments for the
                // format throws.
                return resources.getString(resourceId, *formatArgs.toTypedArray())
            }

            /**
             * Equality counts only resourceId and the format argument values.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ResourceText) return false
                return resourceId == other.resourceId && formatArgs == other.formatArgs
            }

            override fun hashCode(): Int {
                // For example, resourceId 7 with no args gives 7 * 31 + 1 = 218, because an empty
                // list hashes to 1.
                return resourceId.hashCode() * 31 + formatArgs.hashCode()
            }

            override fun toString(): String {
                return "ResourceText(resourceId=$resourceId, formatArgs=$formatArgs)"
            }
        }

        /**
         * Holds text which is displayed as-is.
         *
         * @param [confirmation] the value to be displayed in the confirmation.
         * @see ScanValidation.Success.asText for mapping.
         */
        data class ValueText(val confirmation: String) :
            ScanValidation.Success {
            /**
             * The resources are not needed; the text is returned unchanged.
             */
            override fun asText(resources: Resources): String {
                return confirmation
            }
        }
    }

}
