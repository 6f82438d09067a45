/*
 * Handles the return from package scanning. On RESULT_OK it waits for the first view state that
 * passes the filter, runs the next-step update for that state and turns errors into an error
 * result; any other result code emits nothing.
 */
package com.instacart.shopper.delivering.activedelivery

import android.app.Activity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScanPackagesDoneMapper(
	private val vm: ActiveDeliveryVM
) : Function<Event, Observable<Result>> {
	override fun apply(event: Event): Observable<Result> {
		event as Event.ScanPackagesDone
		return when (event.resultCode) {
			Activity.RESULT_OK -> {
				vm.viewState
					.filter(ScanPackagesDoneFilter)
					.take(1)
					.flatMap(ScanPackagesDoneNextSteps(vm))
					.onErrorReturn(ScanPackagesDoneError)
			}
			else -> {
				Observable.empty()
			}
		}
	}
}
