/*
 * Runs the query for at most one row and wraps that row's flow, converted to its domain model, in
 * a Maybe; the Maybe is empty when no row matches, the row has no flow, or the conversion gives
 * null.
 */
package com.instacart.shopper.dao.picking

import com.instacart.shopper.data.ComplianceFlowDbo
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function

internal object FindComplianceFlowMapper : Function<Query<*>, Maybe<*>> {
  override fun apply(t: Query<*>): Maybe<*> {
    // executeAsOneOrNull runs the query now and throws if more than one row matches.
    return when (val dbo = t.executeAsOneOrNull() as ComplianceFlowDbo?) {
      null -> Maybe.empty<Any>()

      else -> when (val flow = dbo.complianceFlow?.toDomainModel()) {
        null -> Maybe.empty<Any>()
        else -> Maybe.just(flow)
      }
    }
  }
}
