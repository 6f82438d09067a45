/*
 * Turns one inbox message row, handed over as Any by the message-by-id query stream, into an
 * InboxMessage by copying each column. Anything other than an InboxMessageDbo fails the cast with
 * a ClassCastException.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.InboxMessageDbo
import com.instacart.shopper.data.communication.InboxMessage
import io.reactivex.rxjava3.functions.Function

internal class InboxMessageMapper(
  private val impl: InboxMessageDaoImpl
) : Function<Any, InboxMessage> {
  override fun apply(t: Any): InboxMessage {
    return t.let {
      val dbo = t as InboxMessageDbo
      impl.run {
        InboxMessage(
          id = dbo.id,
          unread = dbo.unread,
          subject = dbo.subject,
          body = dbo.body,
          timestamp = dbo.timestamp,
          bodyHtml = dbo.body_html
        )
      }
    }
  }
}
