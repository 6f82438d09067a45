package com.instacart.roulette.roulette

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

import java.util.concurrent.CopyOnWriteArrayList

internal class FeatureQueriesImpl(
    val database: DatabaseImpl,
    val driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Iterators see a snapshot, so adding or removing queries while the list is iterated needs no
   * lock.
   */
  internal val selectAll: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()
}
