/*
 * Holds the SMS code the user typed, for signInWithCredential.
 */
package com.instacart.shopper.otp.verification.phone

class SmsAuthCredential {
    data class SmsCode(
        val code: String,
    )
}
