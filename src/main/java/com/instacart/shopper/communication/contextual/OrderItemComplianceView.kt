/*
 * Subclasses DesignTextView without adding any behaviour.
 */
package com.instacart.shopper.communication.contextual

import android.content.Context
import android.util.AttributeSet
import com.instacart.design.view.DesignTextView

class OrderItemComplianceView @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet,
) : DesignTextView(context, attrs)
