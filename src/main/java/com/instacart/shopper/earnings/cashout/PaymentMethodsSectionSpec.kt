/*
 * Groups a header row with payment method specs and the selected method's id, which may be null.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.design.compose.molecules.specs.row.DsRowSpec

data class PaymentMethodsSectionSpec(
  val selectedMethodId: String?,
  val header: DsRowSpec,
  val methods: List<PaymentMethodSpec>
)
