/*
 * Fetches availability from the endpoint and keeps the current value in the injected cache, to
 * which every cache member is delegated. Requirements and the view template pass straight through
 * from the endpoint. refreshAvailability fetches availability and writes it into the cache without
 * returning anything, logging any failure. saveAvailability reads the latest cached value, turns
 * it into a JSON map and puts it to the endpoint.
 */
package com.instacart.shopper.schedule.availability

import android.annotation.SuppressLint
import com.instacart.shopper.data.availability.Availability
import com.instacart.shopper.log.Codeowner_sharedshopper_scheduleimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.schedule.models.AvailabilityRequirements
import com.instacart.shopper.schedule.models.AvailabilityViewTemplate
import com.squareup.moshi.JsonAdapter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy

internal class AvailabilityRepoImpl(
  val endpoint: AvailabilityEndpoint,
  val cache: AvailabilityCache,
  val jsonAdapter: JsonAdapter<Availability>,
) : AvailabilityRepo, AvailabilityCache by cache {

  override fun getAvailabilityRequirements(): Single<AvailabilityRequirements> {
    // A response with null data fails the Single with a NullPointerException instead of emitting.
    return endpoint.getAvailabilityRequirements().map { it.data!! }
  }

  override fun getAvailabilityViewTemplate(): Single<AvailabilityViewTemplate> {
    return endpoint.getAvailabilityViewTemplate().map { it.data!! }
  }

  @SuppressLint("CheckResult", "RxLeakedSubscription")
  override fun refreshAvailability() {
    // Use the code owner's team logger when one is set, else the default logger
    val team = Codeowner_sharedshopper_scheduleimpl.CODEOWNER
    // The lookup throws if teamTimberLoggers has no entry for the team.
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    endpoint
      .getAvailability()
      .map { it.data!! }
      .flatMapCompletable { cache.cacheAvailability(it) }
      .subscribeBy(onError = logger::w)
  }

  override fun saveAvailability(): Completable {
    // firstOrError takes only the value cached at subscription time, and the save fails if the
    // stream completes without emitting.
    return cache.observeAvailability()
      .firstOrError()
      .map { availability -> jsonAdapter.toJsonValue(availability) as Map<String, Any> }
      .flatMapCompletable {
        endpoint.putAvailability(it)
      }
  }
}
