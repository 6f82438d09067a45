package com.instacart.shopper.dao.impl

import com.squareup.sqldelight.Query

/**
 * Supplies the listener lists to notify after a created_at update, the same pair as the other
 * writes.
 */
internal class UpdateCreatedAtForTestingQueries(
  private val impl: SettingDboQueriesImpl,
) : Function0<List<Query<*>>> {
  override fun invoke(): List<Query<*>> = impl.database.settingDboQueries.selectAll +
      impl.database.settingDboQueries.selectOne
}
