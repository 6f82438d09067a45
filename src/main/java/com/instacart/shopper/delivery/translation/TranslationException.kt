/*
 * Exception for translation failures, carrying a message and an optional cause.
 */
package com.instacart.shopper.delivery.translation

class TranslationException(message: String?, cause: Throwable? = null) : Exception(message, cause)
