package com.instacart.shopper.dao.communication

import com.instacart.shopper.dao.ISSqlDelightDb
import com.instacart.shopper.dao.utils.DbPurgeable
import com.instacart.shopper.data.communication.IASAlert
import com.instacart.shopper.ext.toEpochTime
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

/**
 * In-app sticky alerts. Unread alerts are those not yet dismissed; logistics alerts (type
 * [LOGISTICS_ALERT_TYPE]) are streamed apart from the others, so the two streams never repeat an
 * alert.
 */
class IASAlertDaoImpl(
  val db: ISSqlDelightDb
) : DbPurgeable {

  /** Unread alerts of every type but logistics, newest banner first. */
  fun unreadAlerts(): Observable<List<IASAlert>> =
    db.iASAlertDboQueries.selectUnread(null)
      .asObservable(Schedulers.io())
      .mapToList()
      .map(UnreadAlertsMapper(this))
      .map { alerts -> alerts.filter { it.type != LOGISTICS_ALERT_TYPE } }

  /** Unread logistics alerts, newest banner first. */
  fun unreadLogisticsAlerts(): Observable<List<IASAlert>> =
    db.iASAlertDboQueries.selectUnread(LOGISTICS_ALERT_TYPE)
      .asObservable(Schedulers.io())
      .mapToList()
      .map(UnreadLogisticsAlertsMapper(this))

  /** Stores [alert], replacing the alert of the same id. */
  fun insertAlert(alert: IASAlert): Completable = Completable.fromAction(InsertAlertAction(this, alert))

  /** Dismisses, now, every unread alert of [type] (of all types when null). */
  fun markAlertsRead(type: String?): Completable =
    Completable.defer { Completable.fromAction(MarkAlertsReadAction(this, type, System.currentTimeMillis())) }

  /** Dismisses, now, the unread alerts of one chat topic. */
  fun dismissAlerts(topicType: String, topicId: Long): Completable = Completable.fromAction {
    db.iASAlertDboQueries.dismissTopicAlerts(topicType, topicId, System.currentTimeMillis())
  }

  /**
   * Converts the cutoff Date to epoch time, the form the alert purge query takes.
   */
  override fun purge(before: Date) {
    db.iASAlertDboQueries.purge(before.toEpochTime())
  }

  companion object {
    /** The tree names no logistics type; this is the value this build files them under. */
    const val LOGISTICS_ALERT_TYPE = "logistics"
  }
}
