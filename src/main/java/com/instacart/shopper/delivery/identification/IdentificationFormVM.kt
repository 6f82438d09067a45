/*
 * Drives an ID verification form for one delivery: it loads the stored identification, applies and
 * saves a scanned ID when one is given, saves each field edit, opens pickers, and submits the
 * form. Events flow through eventToResults into Results, which updateStateWithResult folds into
 * ViewState; only a submit result also becomes an Effect. Edit, submit and picker streams read the
 * shared viewState and wait for the first state with flowData, so they act only after a LoadEvent
 * has produced a LoadResult. Picker callbacks feed choices back through processInput as edit
 * events, so every change is saved the same way.
 */
package com.instacart.shopper.delivery.identification

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.data.delivery.Country
import com.instacart.shopper.data.driver.ISGeographicalState
import com.instacart.shopper.data.scan.IdentificationType
import com.instacart.shopper.delivering.state.rpc.needsAgeCheck
import com.instacart.shopper.delivering.state.rpc.toClientModel
import com.instacart.shopper.delivering.util.AgeUtilImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.ids.shopper.date.DatePickerSpec
import com.instacart.shopper.ids.shopper.date.DateSheet
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_identificationimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.scan.IdentificationParsingData
import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStateDelivery
import com.instacart.shopper.omega.state.meta.getLegalAge
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.utils.isDeliveryLicenseExpiryDateValid
import com.instacart.shopper.picking.utils.isExpiredLicenseAllowed
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import java.util.Date
import java.util.Locale
import javax.inject.Named

/**
 * optScreen picks which source a load reads, and deliveryId keys the repository reads and writes
 * in both load paths, the edit saves, the submit mark and the analytics.
 */
internal class IdentificationFormVM(
  val batchId: BatchId,
  @Named("order_delivery_id") val deliveryId: Long,
  private val deliveryRepo: OrderDeliveryApi,
  private val driverRepo: ISDriverRepoApi,
  private val analyticsApi: AnalyticsApi,
  private val transformer: IdentificationTransformer,
  private val omega: OmegaStateTransitioner,
  private val optScreen: ISOptional<OmegaState.Screen?>,
  private val ageUtil: AgeUtilImpl,
) : MviVM<Event, Result, ViewState, Effect>(
  ViewState()
) {

  /**
   * Five event streams are merged into one Result stream. Loads and submits use switchMap, so a
   * newer event of that kind drops the unfinished one; edits and picker opens use flatMap and can
   * overlap.
   */
  override fun eventToResults(eventsObservable: Observable<Event>): Observable<out Result> {
    return Observable.mergeArray(
      eventsObservable.ofType(Event.LoadEvent::class.java).switchMap { event ->
        // The delivery screen reads its data from the rpc state; other screens use the legacy delivery.
        if (optScreen.value == OmegaState.Screen.Delivery) {
            // The rpc screen payload is mapped to the client delivery model so it can be combined
            // with the meta and the client settings below.
            val delivery = omega.stateRpcData<GetScreenDetailsResponse>()
              .map { it.toClientModel() }

            // combineLatest waits until all three sources have emitted once, and take(1) keeps
            // only that first combination, so later changes to rpc state or meta do not reload the
            // form.
            Observable.combineLatest(
              delivery,
              omega.meta<OmegaStateDelivery.MetaDelivery>(),
              deliveryRepo.deliveryClientSettingsOnce(deliveryId).toObservable()
            ) { rpcDelivery, meta, clientSettings -> Triple(rpcDelivery, meta, clientSettings) }
              .take(1)
              .flatMap( {(delivery, meta, clientSettings) ->
                val scanResult = event.identificationScanResult
                // The scanned data replaces the stored fields and is saved first; the triple goes
                // downstream only after the save completes, so a failed save becomes Result.Error
                // and no form is loaded.
                if (scanResult != null) {
                  // A scanned ID is stored before the form is loaded with it.
                  val newSettings = clientSettings.deliveryIdentification.applyScan(scanResult)
                  deliveryRepo.updateIdentificationDataCompletable(
                    deliveryId = deliveryId,
                    identification = newSettings
                  ).andThen(
                    Single.just(Triple(delivery, meta, clientSettings.copy(deliveryIdentification = newSettings)) to scanResult)
                  ).toObservable()
                } else {
                  // A null second value marks a manual entry, which later decides toUiState input
                  // and the manual-input analytics event.
                  Observable.just(Triple(delivery, meta, clientSettings) to null)
                }
              }, false)
              .map<Result> { (data, parsedData) ->
                val (delivery, meta, clientSettings) = data
                // The address state is used only to look up a region for the expired-license
                // exception below.
                val state = delivery.deliveringAddress?.state
                val identification = clientSettings.deliveryIdentification
                val dateOfExpiration = identification.dateOfExpiration
                // Only whether this is null matters: a non-null value triggers the expired-ID
                // event. With no expiration date it is date_not_valid; a date later than now or
                // falling today gives null; an earlier date gives null only when
                // isExpiredLicenseAllowed accepts that birth date, expiry and region.
                val expiryInvalid = when {
                  dateOfExpiration == null -> com.instacart.shopper.picking.utils.R.string.date_not_valid
                  else -> when (!dateOfExpiration.after(Date()) &&
                    !DateExt.isToday(dateOfExpiration)) {
                    // false here means the expiration is later than now or is today, so the ID
                    // counts as unexpired.
                    false -> null
                    else -> {
                      // With no address state the region is null, and isExpiredLicenseAllowed is
                      // asked without one.
                      val region = state?.let { ISGeographicalState.parse(it) }
                      if (isExpiredLicenseAllowed(
                          identification.dateOfBirth,
                          dateOfExpiration,
                          region)
                      ) {
                        null
                      } else {
                        com.instacart.shopper.picking.utils.R.string.license_expiry_not_of_age
                      }
                    }
                  }
                }

                // Because of take(1) above, this event is tracked at most once per load.
                if (expiryInvalid != null) {
                  trackExpiredId(this)
                }

                // With no meta or no restriction details, the minimum age is 0.
                val minAge = meta?.itemRestrictionDetails?.getLegalAge() ?: 0
                val needsIdValidation = delivery.needsAgeCheck()
                val needsAgeCheck = needsIdValidation
                val isRxCustomer = delivery.deliveringOptions.isRxDelivery
                // Both selector flags are false when the delivery has no verification block.
                val needsAlcoholIdentificationState = delivery.deliveringVerification?.shouldShowStateSelector?: false
                val needsAlcoholIdentification = delivery.deliveringVerification?.shouldShowIdTypeSelector?: false
                // applyDefaultsIfNeeded gets the scan data, or null for a manual entry, together
                // with the transformer.
                val flow = IdentificationFlowData(
                  deliveryId = deliveryId,
                  needsAlcoholIdentification = needsAlcoholIdentification,
                  needsIdValidation = needsIdValidation,
                  needsAgeCheck = needsAgeCheck,
                  needsAlcoholIdentificationState = needsAlcoholIdentificationState,
                  needsIdentification = needsAlcoholIdentification,
                  isRxDelivery = isRxCustomer,
                  identificationMinAge = minAge,
                  identification = clientSettings.deliveryIdentification
                ).applyDefaultsIfNeeded(parsedData, transformer)

                // The scan data stays in the result so the state keeps it for the field comparison
                // and analytics at submit.
                Result.LoadResult(flowData = flow, parsedData)
              }
              .onErrorReturn { Result.Error(it) }
          } else {
          // The legacy path reads the full delivery once, and a scan is applied to a copy of that
          // delivery before saving.
          deliveryRepo.deliveryOnce(deliveryId)
            .flatMap { optionalDelivery ->
              val delivery = optionalDelivery.value()
              val scanResult = event.identificationScanResult
              if (scanResult != null) {
                val newDelivIdentification = delivery
                  .clientSettings
                  .deliveryIdentification
                  .applyScan(scanResult)
                val newDelivery = delivery.copy(
                  clientSettings = delivery.clientSettings.copy(
                    deliveryIdentification = newDelivIdentification)
                )
                // As in the rpc path, the updated delivery goes downstream only after its
                // identification is saved.
                deliveryRepo.updateIdentificationDataCompletable(
                  deliveryId = newDelivery.id,
                  identification = newDelivery.clientSettings.deliveryIdentification
                ).andThen(
                  Single.just(newDelivery to event.identificationScanResult)
                )
              } else {
                Single.just(delivery to null)
              }
            }
            .map<Result> { (delivery, scanResult) ->
              if (!delivery.isDeliveryLicenseExpiryDateValid()) {
                trackExpiredId(this)
              }

              // In this path an Rx delivery also turns on needsAlcoholIdentification, while
              // needsIdentification follows only the delivery's alcohol flag.
              val flow = IdentificationFlowData(
                deliveryId = delivery.id,
                needsAlcoholIdentification = delivery.needsAlcoholIdentification || delivery.isRxDelivery == true,
                needsIdValidation = delivery.needsIdValidation,
                needsAgeCheck = delivery.needsAgeCheck,
                needsAlcoholIdentificationState = delivery.needsAlcoholIdentificationState,
                needsIdentification = delivery.needsAlcoholIdentification,
                isRxDelivery = delivery.isRxDelivery == true,
                identificationMinAge = delivery.identificationMinAge,
                identification = delivery.clientSettings.deliveryIdentification)
                .applyDefaultsIfNeeded(scanResult, transformer)

              // Errors from the read, the save or this mapping all end up as Result.Error through
              // onErrorReturn below.
              Result.LoadResult(flow, scanResult)
            }
            .toObservable()
            .onErrorReturn { Result.Error(it) }
        }
      },
      eventsObservable.ofType(Event.EditEvents::class.java).flatMap { event ->
        viewState
          .filter { it.flowData != null }
          .take(1)
          .flatMap { state ->
            val flowData = state.flowData!!
            // Each edit copies the current flowData identification, so the new value applies on
            // top of earlier edits already in state.
            val identification = flowData.identification
            // The when covers every EditEvents subtype, and each branch changes exactly one field.
            val newIdentification = when (event) {
              is Event.EditEvents.IdNumber -> {
                identification.copy(idNumber = event.data)
              }

              is Event.EditEvents.Name -> {
                identification.copy(name = event.data)
              }

              is Event.EditEvents.Country -> {
                identification.copy(country = event.data)
              }

              is Event.EditEvents.State -> {
                identification.copy(state = event.data)
              }

              is Event.EditEvents.Dob -> {
                identification.copy(dateOfBirth = event.data)
              }

              is Event.EditEvents.Expiration -> {
                identification.copy(dateOfExpiration = event.data)
              }

              is Event.EditEvents.IdType -> {
                identification.copy(idType = event.data)
              }
            }

            // The UI state changes only after the save completes, so a FlowDataUpdate always
            // matches what was saved.
            deliveryRepo.updateIdentificationDataCompletable(
              flowData.deliveryId, newIdentification
            ).andThen(
              Observable.just(
                Result.FlowDataUpdate(
                  flowData = flowData.copy(
                    identification = newIdentification
                  )
                )
              )
            )
          }
      },
      eventsObservable.ofType(Event.NextClickedEvent::class.java)
        .switchMap {
          // Submit reads one state snapshot and continues only if it already has flow data;
          // otherwise the click emits nothing.
          viewState
            .take(1)
            .filter { it.flowData != null }
            .take(1)
            .flatMap<Result> { state ->
              val identification = state.flowData?.identification

              // With scan data, each *_edit flag is true when the submitted value differs from the
              // scanned one. Dates count as edited only across days: a scanned birth date and a
              // typed birth date on the same day give false, and a missing submitted date gives
              // true.
              val analyticsEvent = if (state.parsedData != null) AnalyticsEvent(event = "batch.id_submission.scan",
                properties = mapOf(
                  "batch_id" to batchId.value,
                  "delivery_id" to deliveryId,
                  "idNumber_edit" to (identification?.idNumber != state.parsedData.number),
                  "name_edit" to (identification?.name != state.parsedData.fullName),
                  "state_edit" to (identification?.state != state.parsedData.state),
                  "expirationDay_edit" to (identification?.dateOfExpiration.let { it == null || !DateExt.isSameDay(it, state.parsedData.expirationDate) }),
                  "birthday_edit" to (identification?.dateOfBirth.let { it == null || !DateExt.isSameDay(it, state.parsedData.dob) }),
                  "front_license_vendor" to state.parsedData.ocrProvider?.analyticsName,
                  "license_scan_side" to if (state.parsedData.barcodeCapture) "back" else "front",
                  "ids_redesign" to true,
                ),
              ) else AnalyticsEvent(
                event = "batch.id_submission.manual_input",
                properties = mapOf(
                  "batch_id" to batchId.value,
                  "delivery_id" to deliveryId,
                  "ids_redesign" to true,
                ),
              )
              // Tracking happens before any save, so the event is recorded even when the steps
              // below fail.
              analyticsApi.track(event = analyticsEvent)
              val inputDob = state.flowData!!.identification.dateOfBirth
              val scanDob = state.parsedData?.dob
              // Suspect birth dates are only logged, whether typed or scanned; submission still
              // goes ahead.
              if (DateExt.isSuspectDob(inputDob) || DateExt.isSuspectDob(scanDob)) {
                val team: Team? = Codeowner_sharedshopper_delivery_identificationimpl.CODEOWNER
                // When a code owner team is set, its logger from teamTimberLoggers is used;
                // otherwise the default Timber logger is used.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e("[FUL-46466-3] suspect dob form submitted final $inputDob, scanned $scanDob")
              }
              val name = state.flowData.identification.name
              // A blank or missing name is only logged at info level and does not block the
              // submit.
              if (name.isNullOrBlank()) {
                val team: Team? = Codeowner_sharedshopper_delivery_identificationimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.i("IdentificationForm is closing with empty name, deliveryId: $deliveryId, batchId: ${batchId.value}")
              }

              // The driver's last alcohol-refund delivery is cleared before the form is marked
              // submitted.
              // The result then reads the latest state that has flow data, so edits applied
              // meanwhile are included.
              driverRepo.updateDriverSetting {
                it.copy(lastDeliveryIdWithAlcoholRefunds = null)
              }
                .andThen(Observable.just(Unit))
                .flatMap {
                  // The NextClickedResult carries the identification from the state read after
                  // this mark, and it is the one result that resultsToEffects turns into a
                  // finishing effect.
                  deliveryRepo.setSubmittedAlcoholForm(deliveryId)
                    .andThen(
                      viewState.filter { it.flowData != null }
                        .take(1)
                    )
                    .flatMap { updatedState ->
                      Observable.just(
                        Result.NextClickedResult(
                          deliveryIdentification = updatedState.flowData!!.identification
                        )
                      )
                    }
                }
            }
            .onErrorReturn { Result.Error(it) }
        },
      eventsObservable.ofType(Event.RemoveAlert::class.java)
        .map {
          // The reducer clears the stored throwable for this result, which dismisses the error
          // alert.
          Result.RemoveAlert()
        },
      eventsObservable.ofType(Event.InputClick::class.java)
        .flatMap{ event ->
          viewState
            .filter { it.flowData != null }
            .take(1)
            .map { it.flowData!! }
            .flatMap { state ->
              val doneText = ResourceText(R.string.text_close)

              // Every sheet below starts from the current identification and sends the user's
              // choice back through processInput as an edit event.
              val identification = state.identification

              // Name and IdNumber have no sheet and give null, so nothing is emitted for them.
              val modalSheetDelegate = when(event.type) {
                  InputType.IdType -> selectionModalSheet<IdentificationType>(
                    items = IdentificationType.entries,
                    selected = identification.idType,
                    text = doneText,
                    toSpec = { ResourceText(it.labelResId) },
                    onSelectionChange = {
                      processInput(Event.EditEvents.IdType(it))
                    }
                  )
                  InputType.Country -> selectionModalSheet<Country>(
                    items = Country.entries,
                    selected = identification.country,
                    text = doneText,
                    toSpec = { ResourceText(it.displayName) },
                    onSelectionChange = {
                      processInput(Event.EditEvents.Country(it))
                    }
                  )
                  // The region list depends on the currently selected country, so it changes after
                  // a country edit.
                  InputType.State -> selectionModalSheet<String>(
                    items = transformer.getRegionCodes(identification.country),
                    selected = identification.state,
                    text = doneText,
                    toSpec = { it.toTextSpec() },
                    onSelectionChange = {
                      processInput(Event.EditEvents.State(it))
                    }
                  )
                  // The birth date picker cannot go past today and starts at the stored date or
                  // today; the expiration picker below has no upper limit.
                  InputType.Dob -> DateSheet(
                    title = ResourceText(com.instacart.shopper.delivery.identification.impl.R.string.is_alcoholVerificationForm_headerDob),
                    closeLabel = ResourceText(com.instacart.shopper.picking.utils.R.string.is_confirm),
                    pickerSpec = DatePickerSpec(
                      currentDate = identification.dateOfBirth ?: Date(),
                      maxDate = Date()
                    ),
                    closeAction = {
                      processInput(Event.EditEvents.Dob(it))
                    }
                  )
                  InputType.Expiration -> DateSheet(
                    title = ResourceText(com.instacart.shopper.delivery.identification.impl.R.string.is_alcoholVerificationForm_headerDoe),
                    closeLabel = ResourceText(com.instacart.shopper.picking.utils.R.string.is_confirm),
                    pickerSpec = DatePickerSpec(
                      currentDate = identification.dateOfExpiration ?: Date()
                    ),
                    closeAction = {
                      processInput(Event.EditEvents.Expiration(it))
                    }
                  )
                  InputType.Name,
                  InputType.IdNumber -> null
              }

              // A null delegate gives an empty stream, so no result is emitted and the state is
              // unchanged.
              modalSheetDelegate
                ?.let { Observable.just(Result.ModalDelegate(it)) }
                ?: ObservableEmpty.INSTANCE as Observable<Result>
            }
        }
    )
  }

  /**
   * NextClickedResult maps to FinishOkEffect with the submitted identification; every other result
   * is state-only and emits no effect.
   */
  override fun resultsToEffects(results: Observable<Result>): Observable<out Effect> {
    return results
      .flatMap {
        when (it) {
          is Result.NextClickedResult -> {
            Observable.just(Effect.FinishOkEffect(deliveryIdentification = it.deliveryIdentification))
          }

          is Result.Error,
          is Result.LoadResult,
          is Result.ModalDelegate,
          is Result.FlowDataUpdate,
          is Result.RemoveAlert -> {
            ObservableEmpty.INSTANCE as Observable<Effect>
          }
        }
      }
  }

  override fun updateStateWithResult(state: ViewState, result: Result): ViewState =
    state.updateStateWithResult(result)

  /**
   * On the JVM the private extension compiles to the same updateStateWithResult(ViewState, Result)
   * signature as the override, so it needs a different JVM name.
   */
  @JvmName("updateStateWithResultOf")
  private fun ViewState.updateStateWithResult(result: Result): ViewState {
    return when (result) {
      is Result.LoadResult -> {
        // A load replaces the whole state and calls toUiState with canIgnoreMismatch true; an edit
        // keeps the existing parsedData and passes false.
        val uiState = transformer.toUiState(result.flowData, result.parsedData, canIgnoreMismatch = true)
        ViewState(flowData = result.flowData, parsedData = result.parsedData, uiState = uiState)
      }

      is Result.FlowDataUpdate -> {
        val uiState = transformer.toUiState(result.flowData, parsedData, canIgnoreMismatch = false)
        this.copy(flowData = result.flowData, uiState = uiState)
      }

      is Result.Error -> {
        // The error stays in uiState until a RemoveAlert result clears it.
        this.copy(
          uiState = uiState.copy(
            throwable = result.throwable
          )
        )
      }

      is Result.RemoveAlert -> {
        this.copy(
          uiState = uiState.copy(
            throwable = null
          )
        )
      }

      is Result.ModalDelegate -> {
        this.copy(
          uiState = uiState.copy(
            modalSheet = result.modalSheetDelegate
          )
        )
      }

      is Result.NextClickedResult -> {
        // Submitting leaves the state as it is, and the work is done through the effect.
        this
      }
    }
  }

  /**
   * The view model is passed in explicitly and called with this from inside the Rx lambdas, which
   * refers to the enclosing view model.
   */
  private fun trackExpiredId(vm: IdentificationFormVM) {
    vm.analyticsApi.track(
      AnalyticsEvent(
        event = "batch.id_submission.expired_id_loaded",
        properties = mapOf(
          "batch_id" to vm.batchId.value,
          "delivery_id" to vm.deliveryId,
        )
      )
    )
  }
}

/**
 * Every listed field is replaced with the scanned value. For the country, an ISO code is
 * uppercased with Locale.US before it is compared, so a lowercase code still matches. The
 * enum-name fallback compares the raw value, so it is case-sensitive. With no match, or with a
 * null scanned country, the country becomes null.
 */
internal fun OrderDeliveryIdentification.applyScan(
  data: IdentificationParsingData
): OrderDeliveryIdentification = copy(
  idNumber = data.number,
  // match by ISO3 code first, then ISO2 code, then enum name
  country = Country.values().find { it.iso3Code == data.country?.uppercase(Locale.US) }
    ?: Country.values().find { it.iso2Code == data.country?.uppercase(Locale.US) }
    ?: Country.values().find { it.name == data.country },
  state = data.state,
  name = data.fullName,
  idType = data.idType,
  dateOfExpiration = data.expirationDate,
  dateOfBirth = data.dob,
)
