package com.instacart.telvaren.v2.schedule.vacation

import com.instacart.shopper.data.schedule.ISVacation
import com.instacart.shopper.ext.toStringServerFormat
import com.instacart.shopper.network.ISResult

import io.reactivex.rxjava3.core.Observable

/**
 * Holds the endpoint used for vacation requests.
 */
class VacationRepoApiImpl(val vacationsEndpoint: ISVacationsEndpoint) {

  /**
   * A failed request becomes a result that carries the throwable, so both reach the caller as
   * results.
   */
  fun fetchVacations(): Observable<ISResult<ISVacationContainer>> =
      vacationsEndpoint.fetchVacations()
          .toObservable()
          .map(FetchVacationsResponseMapper)
          .onErrorReturn(FetchVacationsErrorMapper)

  fun createVacation(vacation: ISVacation): Observable<ISResult<ISVacation>> =
      vacationsEndpoint.createVacation(parameters(vacation))
          .toObservable()
          .map(CreateVacationResponseMapper)
          .onErrorReturn(CreateVacationErrorMapper)

  fun updateVacation(vacation: ISVacation): Observable<ISResult<ISVacation>> =
      vacationsEndpoint.updateVacation(vacation.id, parameters(vacation))
          .toObservable()
          .map(UpdateVacationResponseMapper)
          .onErrorReturn(UpdateVacationErrorMapper)

  /**
   * The dates go under their JSON names in the server's date format; a date not set is left out.
   */
  private fun parameters(vacation: ISVacation): Map<String, String> = buildMap {
    vacation._startsAt?.let { put("starts_at", it.toStringServerFormat()) }
    vacation._endsAt?.let { put("ends_at", it.toStringServerFormat()) }
  }
}
