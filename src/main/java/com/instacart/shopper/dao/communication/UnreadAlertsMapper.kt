/*
 * Turns the unread alert rows from selectUnread(null) into IASAlert objects, in query order, for
 * IASAlertDaoImpl.unreadAlerts. It copies every column and keeps logistics alerts, which the
 * caller filters out after this mapping.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.IASAlertDbo
import com.instacart.shopper.data.communication.IASAlert
import io.reactivex.rxjava3.functions.Function

internal class UnreadAlertsMapper(
  private val impl: IASAlertDaoImpl
) : Function<Any, List<IASAlert>> {

  override fun apply(t: Any): List<IASAlert> {
    return (t as List<IASAlertDbo>).map { dbo ->
      IASAlert(
        id = dbo.id,
        type = dbo.type,
        url = dbo.url,
        bannerTimestamp = dbo.banner_timestamp,
        bannerTitle = dbo.banner_title,
        header = dbo.header,
        message = dbo.message,
        chatTopicType = dbo.chat_topic_type,
        chatTopicId = dbo.chat_topic_id,
        dismissedAt = dbo.dismissed_at,
        alertSound = dbo.alert_sound
      )
    }
  }
}
