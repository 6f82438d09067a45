/*
 * Turns the rows from selectUnread(LOGISTICS_ALERT_TYPE) into IASAlert objects for
 * IASAlertDaoImpl.unreadLogisticsAlerts, keeping query order and copying every column. Its body
 * matches UnreadAlertsMapper, so any column change must be made in both.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.IASAlertDbo
import com.instacart.shopper.data.communication.IASAlert
import io.reactivex.rxjava3.functions.Function

internal class UnreadLogisticsAlertsMapper(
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
