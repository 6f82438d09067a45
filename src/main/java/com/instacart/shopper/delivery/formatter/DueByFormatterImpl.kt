/*
 * Holds a themed Android context, exposed as a read-only property.
 */
package com.instacart.shopper.delivery.formatter

import androidx.appcompat.view.ContextThemeWrapper

class DueByFormatterImpl(
    val appContext: ContextThemeWrapper
)
