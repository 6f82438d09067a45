/*
 * Represents the result of a payment attempt as one of three cases: a failure carrying optional
 * display text, an optional link and a support flag, a success with no data, or an unknown
 * outcome.
 */
package com.instacart.shopper.checkout

sealed class PaymentStatus {
    data class Failure(
        val title: String?,
        val description: String?,
        val selfResolutionLink: String?,
        val contactSupport: Boolean
    ) : PaymentStatus() {

        // Hash and string forms list contactSupport before selfResolutionLink.
        override fun hashCode(): Int {
            // Null fields hash as 0, and a Boolean hashes as 1231 or 1237; with every field null
            // and contactSupport false the result is 1237 * 31 = 38347.
            var result = title?.hashCode() ?: 0
            result = result * 31 + (description?.hashCode() ?: 0)
            result = result * 31 + contactSupport.hashCode()
            result = result * 31 + (selfResolutionLink?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Failure(title=$title, description=$description, contactSupport=$contactSupport, " +
                "selfResolutionLink=$selfResolutionLink)"
    }

    data object Success : PaymentStatus()

    data object Unknown : PaymentStatus()
}
