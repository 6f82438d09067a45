/*
 * Runs the markAlertsRead query with a type and a dismissal timestamp that are fixed when the
 * action is built.
 */
package com.instacart.shopper.dao.communication

import io.reactivex.rxjava3.functions.Action

internal class MarkAlertsReadAction(
  private val impl: IASAlertDaoImpl,
  private val type: String?,
  private val timestamp: Long
) : Action {

  override fun run() {
    with(impl.db.iASAlertDboQueries) {
      markAlertsRead(
        type = type,
        timestamp = timestamp
      )
    }
  }
}
