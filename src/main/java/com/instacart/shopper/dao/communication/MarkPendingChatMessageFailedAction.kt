/*
 * Sets or clears the failed flag of one pending chat message when run; both setFailed and
 * updateMessageStatus build it.
 */
package com.instacart.shopper.dao.communication

import io.reactivex.rxjava3.functions.Action

internal class MarkPendingChatMessageFailedAction(
  private val impl: PendingChatMessageDaoImpl,
  private val failed: Boolean,
  private val id: Long
) : Action {

  override fun run() {
    with(impl.db.pendingChatMessageDboQueries) {
      markFailed(
        id = id,
        failed = failed
      )
    }
  }
}
