/*
 * Drives the unattended-delivery screen as an MVI view model, turning events into results,
 * one-shot effects and view state. A photo tap waits until the state holds a customer name, then
 * resolves a photo directory and emits a camera route. A camera result uploads the first image,
 * with an optional location, for model verification. If it passes, the delivery's instruction
 * steps are updated before RESULT_OK is reported. Errors wrapped by errorResult become an alert
 * whose dismiss action feeds DismissAlert back in as an event.
 */
package com.instacart.shopper.delivering.unattended

import android.app.Activity
import android.os.Parcelable
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.approved.mia.ISApprovedMiaApi
import com.instacart.shopper.approved.mia.ISApprovedMiaApiImpl
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.camera.HintDuration
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.data.delivery.instructionStep
import com.instacart.shopper.delivering.unattended.impl.R
import com.instacart.shopper.delivering.util.DeliveryOnceIfPresentMapper
import com.instacart.shopper.delivering.util.nextStep
import com.instacart.shopper.delivering.util.updateInstructStepsCompletable
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.file.utils.DirectoryType
import com.instacart.shopper.file.utils.FileHelperImpl
import com.instacart.shopper.location.LocationApiInterface
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.helper.BatchSupportType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named

/**
 * Starts from ViewState(), which is loading with no customer name until ScreenLoad is handled.
 */
class UnattendedVM(
  private val context: ContextThemeWrapper,
  @param:Named("batch_id") val batchId: Long,
  @param:Named("order_delivery_id") val deliveryId: Long,
  private val batchSupportType: BatchSupportType,
  @param:Named("unattended_customer_name_with_last_initial") private val customerNameWithLastInitial: String?,
  private val orderDelivery: OrderDeliveryApi,
  private val locationApi: LocationApiInterface,
  val approvedMiaApi: ISApprovedMiaApiImpl,
  private val fileHelper: FileHelperImpl
) : MviVM<Event, Result, ViewState, Effect>(ViewState()) {
  /**
   * Result.Error is turned into an alert spec by updateStateWithResult below.
   */
  override fun errorResult(throwable: Throwable): Result = Result.Error(throwable)

  override fun eventToResults(events: Observable<Event>): Observable<Result> =
    Observable.mergeArray(
      events.ofType(Event.ScreenLoad::class.java).switchMap {
        // The name may be null; it is stored as is, and photo taps stay blocked until the state
        // holds a non-null name.
        Observable.just(Result.ScreenLoad(customerNameWithLastInitial))
      },
      events.ofType(Event.TakePhotoClick::class.java)
        // Wait for customerNameWithLastInitial to not be null
        .flatMap({ viewState.filter { it.customerNameWithLastInitial != null }.take(1) }, false)
        .flatMapSingle { state ->
          fileHelper.getDirectory(DirectoryType.Files, "unattended_photo")
            .map { state to it }
        }
        .map { (state, file) ->
          Result.TakePhotoClick(
            CameraRoute(
              navIconName = "ArrowLeft",
              cameraInstructions = context.getString(
                R.string.unattended_camera_description, state.customerNameWithLastInitial
              ),
              batchId = batchId,
              deliveryId = deliveryId,
              batchSupportType = batchSupportType,
              hint = CameraRoute.Hint(
                context.getString(
                  R.string.unattended_camera_hint
                ),
                HintDuration.Duration(3000L)
              ),
              directoryPath = file.absolutePath,
              submit = context.getString(R.string.unattended_camera_confirm)
            )
          )
        },
      events.ofType(Event.CameraResult::class.java).switchMap { event ->
        if (event.resultCode == Activity.RESULT_OK) {
          // Only the first entry of the "image_paths" extra is used, via toString; missing extras,
          // a wrong type or an empty list give null.
          @Suppress("UNCHECKED_CAST")
          val imageId = (event.data?.get("image_paths") as? ArrayList<Parcelable>)?.firstOrNull()?.toString()

          // Emits whether the photo passed verification
          val photoPassed: Observable<Boolean> = if (imageId == null) {
            // A missing image counts as failed verification, so it ends in result code 1002 like a
            // failed check.
            Observable.just(false)
          } else {
            // Get current location
            locationApi.currentLocation()
              .timeout(
                LOCATION_TIMEOUT_MILLIS,
                TimeUnit.MILLISECONDS,
                Schedulers.io(),
                Observable.just(ISOptional(null))
              )
              .flatMap({ iSOptional ->
                approvedMiaApi.uploadPhotoForModelVerification(
                  imageId,
                  null,
                  ISApprovedMiaApi.ModelFeature.UNATTENDED_DELIVERY,
                  !iSOptional.isEmpty,
                  iSOptional.value?.latitude,
                  iSOptional.value?.longitude
                ).map { miaResponse -> miaResponse.passed }
              }, false)
          }

          // A passing photo updates the instruct steps and then emits RESULT_OK. Failure, or an
          // error anywhere in location, upload, delivery fetch or step update, is logged and
          // mapped to 1002 by onErrorReturn.
          photoPassed
            .flatMap({ passed ->
              if (passed) {
                // The delivery is read once and passed through DeliveryOnceIfPresentMapper before
                // its instruct steps are examined.
                orderDelivery.deliveryOnce(deliveryId).toObservable()
                  .flatMap(DeliveryOnceIfPresentMapper<Any, Any>(orderDelivery, deliveryId), false)
                  .flatMapCompletable { delivery ->
                    val steps = delivery.clientSettings.instructSteps

                    // True when any step has type MEET_CUSTOMER.
                    val hasMoveItemsStep =
                      steps.firstOrNull { it.type == StepType.MEET_CUSTOMER } != null

                    // Index of the step being completed
                    val currentIndex = steps.indexOfFirst { it.type.instructionStep() }

                    // In that case the current step is swapped in place for an UNATTENDED DONE
                    // step. For example [A, B(current), MEET_CUSTOMER] becomes [A,
                    // UNATTENDED(DONE), MEET_CUSTOMER]. If no step is an instruction step,
                    // currentIndex is -1 and removeAt throws, which ends as 1002.
                    if (hasMoveItemsStep) {
                      // Works on a copy, so the delivery's own step list is left unchanged.
                      val newSteps = ArrayList(delivery.clientSettings.instructSteps.toList())
                      newSteps.removeAt(currentIndex)
                      newSteps.add(currentIndex, DeliveryInstructStep(StepType.UNATTENDED, StepState.DONE))
                      orderDelivery.updateInstructStepsCompletable(
                        newSteps, delivery.id
                      )
                    } else {
                      // Otherwise nextStep marks the current index DONE and advances from there.
                      val newSteps =
                        steps.nextStep(currentIndex = currentIndex, currentState = StepState.DONE)
                      orderDelivery.updateInstructStepsCompletable(newSteps, deliveryId)
                    }
                  }.andThen(Observable.just(Result.CameraResult(Activity.RESULT_OK)))
              } else {
                Observable.just(Result.CameraResult(1002))
              }
            }, false)
            .onErrorReturn {
              Timber.e("UnattendedVM: Error when handling camera result: $it")
              Result.CameraResult(1002)
            }
        } else {
          // Every code other than RESULT_OK, including cancel, passes through unchanged.
          Observable.just(Result.CameraResult(event.resultCode))
        }
      },
      events.ofType(Event.DismissAlert::class.java).map { Result.DismissAlert() }
    )

  /**
   * concatMap keeps effects in the same order as their results.
   */
  override fun resultsToEffects(results: Observable<Result>): Observable<Effect> = results
    .concatMap { result ->
      when (result) {
        is Result.CameraResult -> {
          // A cancel emits no effect, but updateStateWithResult still clears loading for it.
          if (result.resultCode != Activity.RESULT_CANCELED) {
            Observable.just(Effect.CameraResult((result.resultCode)))
          } else {
            Observable.empty()
          }
        }

        is Result.TakePhotoClick -> {
          Observable.just(Effect.TakePhotoClick(result.route))
        }

        else -> Observable.empty()
      }
    }

  override fun updateStateWithResult(viewState: ViewState, result: Result): ViewState =
    when (result) {
      is Result.ScreenLoad -> {
        viewState.copy(customerNameWithLastInitial = result.customerNameWithLastInitial, loading = false)
      }

      is Result.TakePhotoClick -> {
        // Loading stays on while the camera is open and is cleared by whichever CameraResult comes
        // back.
        viewState.copy(loading = true)
      }

      is Result.CameraResult -> {
        viewState.copy(loading = false)
      }

      is Result.DismissAlert -> {
        viewState.copy(errorContentSpec = null)
      }

      is Result.Error -> {
        viewState.copy(
          errorContentSpec = result.throwable.toErrorSpec {
            // The alert's dismiss action feeds DismissAlert back through processInput, and the
            // DismissAlert branch above then clears the spec.
            processInput(Event.DismissAlert())
          }
        )
      }
    }

  companion object {
    /**
     * If location takes longer than this, an empty ISOptional is used instead. The upload then
     * runs with the location flag false and null coordinates.
     */
    const val LOCATION_TIMEOUT_MILLIS = 3000L
  }
}
