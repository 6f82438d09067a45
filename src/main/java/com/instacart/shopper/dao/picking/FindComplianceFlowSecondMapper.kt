/*
 * Gives the same result as FindComplianceFlowMapper: a Maybe with the row's flow converted to its
 * domain model, or an empty Maybe when there is no row, no flow, or the conversion gives null.
 */
package com.instacart.shopper.dao.picking

import com.instacart.shopper.data.ComplianceFlowDbo
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal object FindComplianceFlowSecondMapper : Function<Query<*>, Maybe<*>> {
  override fun apply(t: Query<*>): Maybe<*> {
    // If more than one row matches, executeAsOneOrNull throws instead of returning.
    return when (val dbo = t.executeAsOneOrNull() as ComplianceFlowDbo?) {
      null -> Maybe.empty<Any>()
      else -> when (val flow = dbo.complianceFlow?.toDomainModel()) {
        null -> Maybe.empty<Any>()
        else -> Maybe.just(flow)
      }
    }
  }
}
