/*
 * Pairs each compliance kind with a label string resource and an icon resource taken from the
 * design icon set.
 */
package com.instacart.shopper.communication.contextual

import com.instacart.design.icon.Icon
import com.instacart.shopper.communication.contextual.impl.R

enum class ComplianceType(val textResId: Int, val iconResId: Int) {
  CUSTOMER_CHOICE(
      textResId = R.string.compliance_customerChoice,
      iconResId = Icon.RATING.resId),
  REFUND(
      textResId = R.string.compliance_refund,
      iconResId = Icon.REFUND.resId),
  RECOMMENDED_REPLACEMENT(
      textResId = R.string.compliance_recommended,
      iconResId = Icon.LIKE.resId),
  /**
   * Both ids are 0, which Android never assigns to a real resource.
   */
  NONE(textResId = 0, iconResId = 0)
}
