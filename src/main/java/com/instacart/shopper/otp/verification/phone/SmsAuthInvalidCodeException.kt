/*
 * Inner cause attached to every sign-in failure, whether the code was rejected or not.
 */
package com.instacart.shopper.otp.verification.phone

class SmsAuthInvalidCodeException(message: String) : RuntimeException(message)
