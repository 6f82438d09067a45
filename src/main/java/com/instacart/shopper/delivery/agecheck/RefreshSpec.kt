/*
 * Holds the message, button text and click callback; callers outside the module must use the
 * constructor that takes onClick first.
 */
package com.instacart.shopper.delivery.agecheck

import androidx.compose.runtime.Immutable

@Immutable
data class RefreshSpec internal constructor(val message: Int, val buttonText: Int, val onClick: () -> Unit) {
    constructor(onClick: () -> Unit, message: Int, buttonText: Int) : this(message, buttonText, onClick)
}
