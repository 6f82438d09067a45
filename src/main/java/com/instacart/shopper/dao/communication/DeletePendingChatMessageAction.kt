/*
 * Deletes the pending chat message row of one id when run, wrapped as a Completable by
 * PendingChatMessageDaoImpl.delete.
 */
package com.instacart.shopper.dao.communication

import io.reactivex.rxjava3.functions.Action

internal class DeletePendingChatMessageAction(
  private val impl: PendingChatMessageDaoImpl,
  private val id: Long
): Action {

  override fun run() {
    impl.db.pendingChatMessageDboQueries.delete(id)
  }
}
