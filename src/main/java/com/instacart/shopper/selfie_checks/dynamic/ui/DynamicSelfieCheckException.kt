/*
 * An unchecked error whose optional throwable is stored as a field rather than passed as the
 * cause.
 */
package com.instacart.shopper.selfie_checks.dynamic.ui

class DynamicSelfieCheckException(
    message: String,
    val throwable: Throwable? = null
) : RuntimeException(message)
