/*
 * A DesignTextView subclass adding no behavior, used as the row's badge view.
 */
package com.instacart.shopper.picking.view

import android.content.Context
import android.util.AttributeSet
import com.instacart.design.view.DesignTextView

internal class ISBadgeTextView(context: Context, attrs: AttributeSet) : DesignTextView(context, attrs)
