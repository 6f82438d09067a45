package com.instacart.shopper.dao.impl

import com.instacart.shopper.data.InboxMessageDbo
import java.util.Date

private object InboxMessageDboFactory : (
    Long,
    Boolean,
    String?,
    String?,
    String?,
    Date,
    Long
  ) -> InboxMessageDbo  {
  override fun invoke(
    id: Long,
    unread: Boolean,
    subject: String?,
    body: String?,
    body_html: String?,
    timestamp: Date,
    expiresAt: Long
  ): InboxMessageDbo  = InboxMessageDbo(
    id,
    unread,
    subject,
    body,
    body_html,
    timestamp,
    expiresAt
  )
}
