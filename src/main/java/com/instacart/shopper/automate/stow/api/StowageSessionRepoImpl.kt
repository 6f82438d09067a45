/*
 * Keeps stowage sessions in a local DAO in step with a remote stowage-sessions service, and wraps
 * coroutine service calls in RxJava types. Reads go through getStowageSession, which returns the
 * stored session if there is one and otherwise fetches the session and caches it. The
 * location-scan and stow-details updates both build on that read. Item scans and stow calls send
 * requests to the service and store the session it returns, while location scans change only the
 * local copy. Every local write goes through updateLocally.
 */
package com.instacart.shopper.automate.stow.api

import com.instacart.shopper.automate.extensions.toRpcDate
import com.instacart.shopper.automate.stow.api.models.toStowageSession
import com.instacart.shopper.dao.wms.stowing.StowageSessionDaoImpl
import com.instacart.shopper.data.wms.DamagedItem
import com.instacart.shopper.data.wms.stowage.ScannedLocation
import com.instacart.shopper.data.wms.stowage.StowageSession
import instacart.fulfillment.public_apis.stowage_sessions.v1.CancelStowageSessionRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.GetStowageSessionRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowItemRequest
import instacart.fulfillment.public_apis.stowage_sessions.v1.StowageSessionsServiceApi
import instacart.fulfillment.public_apis.stowage_sessions.v1.UpdateStowageSessionRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxMaybe
import java.util.Date

class StowageSessionRepoImpl(
  val ioDispatcher: CoroutineDispatcher,
  val stowageSessionsServiceApi: StowageSessionsServiceApi,
  val stowageSessionDao : StowageSessionDaoImpl
) {

  /**
   * Checks if Session already exists in local, if so returns it.
   * else calls through api, stores it into local and returns
   */
  fun getStowageSession(stowageSessionId: Long): Single<StowageSession> {
    // firstOrError takes only the stream's current value. A wrapper whose value is null means
    // there is no local session, so the remote branch runs.
    return stowageSessionDao.observe(stowageSessionId).firstOrError()
      .flatMapMaybe { existingWrapper ->
        existingWrapper.value?.let { existingSession ->
          return@flatMapMaybe Maybe.just(existingSession)
        } ?: rxMaybe(ioDispatcher) {
          stowageSessionsServiceApi.GetStowageSession(
            GetStowageSessionRequest(stowageSessionId)
          ).stowage_session
        }.map {
          it.toStowageSession()
        }.flatMap { session ->
          updateLocally(session).andThen(Maybe.just(session))
        }
      }
      .toSingle()
  }

  fun endStowageSession(batchId: Long, stowageSessionId: Long): Completable {
    // Cancels on the server only; the local session is left as stored.
    return rxCompletable(ioDispatcher) {
      stowageSessionsServiceApi.CancelStowageSession(CancelStowageSessionRequest(batchId, stowageSessionId))
    }
  }

  fun updateStowageSessionWithItemScan(stowageSessionId: Long, barcode: String): Completable {
    return rxMaybe(ioDispatcher) {
      val response = stowageSessionsServiceApi.UpdateStowageSession(
        UpdateStowageSessionRequest(
          stowageSessionId,
          barcode
        )
      )
      // A null session leaves the Maybe empty, so flatMapCompletable completes without writing
      // locally.
      response.stowage_session?.let { it.toStowageSession() }
    }.flatMapCompletable { existingSession: StowageSession ->
      updateLocally(existingSession)
    }
  }

  fun updateStowageSessionWithLocationScan(stowageSessionId: Long, locationCode: String): Completable {
    // The scanned location is kept only in the local session and is read back when stow details
    // are sent.
    return getStowageSession(stowageSessionId).flatMapCompletable { existingSession: StowageSession ->
      val sessionWithUpdatedLoc = existingSession.copy(
        scannedLocation = ScannedLocation(code = locationCode)
      )
      updateLocally(sessionWithUpdatedLoc)
    }
  }

  fun updateStowageSessionWithStowDetails(
    stowageSessionId: Long, quantity: Double, date: Date?, damagedItems: ArrayList<DamagedItem>,
  ): Completable {
    return getStowageSession(stowageSessionId).flatMapCompletable { existingSession: StowageSession ->
      val stowItemsRequest = StowItemRequest(
        stowage_session_id = stowageSessionId,
        location_code = existingSession.scannedLocation?.code.orEmpty(),
        quantity = quantity,
        expiration_date = date?.toRpcDate(),
        damaged_items = damagedItems.map { session ->
          instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem(
            damage_type = instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem.DamageType.fromValue(session.damageType)
              ?: instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem.DamageType.DAMAGE_TYPE_UNKNOWN,
            quantity = session.quantity,
            comment = session.comment
          )
        }
      )

      rxMaybe(ioDispatcher) {
        // If the service returns no session, nothing is written locally and the Completable still
        // completes.
        stowageSessionsServiceApi.StowItem(stowItemsRequest).stowage_session?.let { it.toStowageSession() }
      }.flatMapCompletable { stowageSession: StowageSession ->
        // keep the scanned location of the local session
        val updatedStowageSession = stowageSession.copy(scannedLocation = existingSession.scannedLocation)
        updateLocally(updatedStowageSession)
      }
    }
  }

  private fun updateLocally(session: StowageSession): Completable {
    // fromAction defers the put until subscription, and subscribeOn runs it on the IO scheduler.
    return Completable.fromAction {
      stowageSessionDao.put(session)
    }.subscribeOn(Schedulers.io())
  }
}
