/*
 * Marks one inbox message as read by its id when run, for InboxMessageDaoImpl.markAsRead.
 */
package com.instacart.shopper.dao.communication

import io.reactivex.rxjava3.functions.Action

internal class MarkInboxMessageReadAction(
  private val impl: InboxMessageDaoImpl,
  private val id: Long
) : Action {

  override fun run() {
    impl.db.inboxMessageDboQueries.markInboxMessageRead(id)
  }
}
