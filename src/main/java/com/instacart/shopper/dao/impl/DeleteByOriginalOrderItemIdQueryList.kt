/*
 * Returns, on each call, the list of select-by-original-order-item-id queries held by the
 * database's replacement-option queries object, reached through the wrapped instance.
 */
package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

private class DeleteByOriginalOrderItemIdQueryList(
  private val impl: SelectedReplacementOptionsDboQueriesImpl
) : Function0<@kotlin.jvm.JvmSuppressWildcards List<Query<*>>> {
  override fun invoke(): List<Query<*>> = impl.database.selectedReplacementOptionsDboQueries.selectByOriginalOrderItemId
}
