/*
 * Writes one IASAlert into the alert table when run, copying every field, dismissal time and sound
 * included, to its matching column. IASAlertDaoImpl.insertAlert wraps it, so nothing is written
 * until the returned Completable is subscribed.
 */
package com.instacart.shopper.dao.communication

import com.instacart.shopper.data.communication.IASAlert
import io.reactivex.rxjava3.functions.Action

internal class InsertAlertAction(
  private val impl: IASAlertDaoImpl,
  private val alert: IASAlert
) : Action {

  override fun run() {
    with(impl.db.iASAlertDboQueries) {
      insertAlert(
        id = alert.id,
        type = alert.type,
        url = alert.url,
        banner_timestamp = alert.bannerTimestamp,
        banner_title = alert.bannerTitle,
        header = alert.header,
        message = alert.message,
        chat_topic_type = alert.chatTopicType,
        chat_topic_id = alert.chatTopicId,
        dismissed_at = alert.dismissedAt,
        alert_sound = alert.alertSound
      )
    }
  }
}
