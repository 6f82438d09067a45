/*
 * Turns a photo-launch result event into a stream of results, chosen by the activity result code.
 * RESULT_OK waits for the first view state that passes PhotoLaunchPredicate and turns errors into
 * a result. Code 1002 yields a failure toast, and any other code emits nothing.
 */
package com.instacart.shopper.delivering.activedelivery

import android.app.Activity
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.delivering.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PhotoLaunchResultFunction(
  private val vm: ActiveDeliveryVM
) : Function<Event, Observable<Result>> {
  override fun apply(event: Event): Observable<Result> {
    // The cast throws if another event type is routed here.
    event as Event.PhotoLaunchResult
    when (event.resultCode) {
      Activity.RESULT_OK -> {
        val result: Observable<Result> = vm.viewState
          .filter(PhotoLaunchPredicate)
          .take(1)
          .flatMap(PhotoLaunchResultFlatMapper(vm))
          .onErrorReturn(PhotoLaunchErrorMapper)
        return result
      }
      1002 -> {
        val toast = Result.ShowToast(ResourceText(R.string.approved_mia_sent_failed), null)
        return Observable.just(toast)
      }
    }
    return Observable.empty()
  }
}
