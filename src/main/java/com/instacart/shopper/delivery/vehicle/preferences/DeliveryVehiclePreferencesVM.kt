/*
 * Builds the vehicle preferences screen state from a repository stream and the user's events,
 * following an event-to-result-to-state pipeline. Screen load subscribes to the repository and
 * rebuilds all screen content on each emission. Vehicle selection saves through the repository and
 * reports progress or a retry toast. Navigation and error dismissal map straight to results.
 * updateStateWithResult folds each result into the single immutable state object.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.organisms.navigation.spec.asNavAction
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.delivery.vehicle.preferences.impl.R
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable

class DeliveryVehiclePreferencesVM(
    transformerFactory: DeliveryVehiclePreferencesTransformer.Factory,
    val repo: VehicleSelectionRepo
) : MviVM<DeliveryVehiclePreferencesEvent, DeliveryVehiclePreferencesResult, DeliveryVehiclePreferencesState, MviEffect>(
    DeliveryVehiclePreferencesState()
) {
    /**
     * The factory receives a callback that casts whatever it is given to an event and feeds it
     * back into processInput, so row and toast actions built by the transformer re-enter this same
     * pipeline.
     */
    val transformer: DeliveryVehiclePreferencesTransformer = transformerFactory.create { processInput(it as DeliveryVehiclePreferencesEvent) }

    override fun eventToResults(events: Observable<DeliveryVehiclePreferencesEvent>): Observable<DeliveryVehiclePreferencesResult> {
        // The four branches run side by side, and their results are interleaved into one stream in
        // the order they arrive.
        return Observable.mergeArray(
            events.ofType(DeliveryVehiclePreferencesEvent.ScreenLoad::class.java)
                .switchMap {
                    // Because of switchMap, a repeated ScreenLoad drops the previous repository
                    // subscription, so only one observation is ever active.
                    repo.observe().map { model ->
                        val transformerImpl = transformer as DeliveryVehiclePreferencesTransformerImpl
                        val response = model.response
                        val title = response.title?.text?.toTextSpec()
                        val description = response.description?.let { description ->
                            val idsTransformer = transformerImpl.idsTransformer
                            // The inner call uses the package-local ContentRowSpec and is
                            // qualified because it shares its name with the imported design
                            // ContentRowSpec, which wraps its result.
                            ContentRowSpec(com.instacart.shopper.delivery.vehicle.preferences.ContentRowSpec(description, idsTransformer))
                        }
                        val banner = response.banner?.let {
                            transformerImpl.complianceCommonUiTransformer.toCalloutBannerSpec(it)
                        }
                        // Example: if selectedVehicleId is "b", row "a" is unselected even when
                        // the server marks it selected, and row "b" is selected. If
                        // selectedVehicleId is null, each row keeps its server flag.
                        val vehicleRows = response.vehicleRows.map { data ->
                            val editable = data.editable
                            // A locally chosen vehicle overrides the selection reported by the server
                            val isSelected = model.selectedVehicleId?.equals(data.vehicleId) ?: data.isSelected
                            val rowEvents = transformerImpl.events
                            val radio = SelectionRowSpec.Radio(VehicleOptionRowSpec(data, transformerImpl, isSelected, editable, rowEvents))
                            UiState.VehicleOptionRow(data.vehicleId, radio)
                        }
                        // Stays null when the response has no help deeplink, so the screen then
                        // shows no help action.
                        val navActions = response.helpCenterDeeplink?.let { helpCenterDeeplink ->
                            listOf(
                                IconButtonSpec.Button(
                                    Icons.Help,
                                    IconButtonSpec.ClickOption.OnClick {
                                        // Each tap creates a new Navigation, and its fresh id
                                        // makes the state change even when the same link is opened
                                        // twice.
                                        transformerImpl.events(
                                            DeliveryVehiclePreferencesEvent.Navigate(
                                                Navigation(Route.DeepLink(helpCenterDeeplink))
                                            )
                                        )
                                    },
                                    ResourceText(CoreR.string.text_help),
                                    true,
                                    null,
                                    null
                                ).asNavAction()
                            )
                        }
                        // A successful load also clears isLoading in the reducer, even when the
                        // content fields are null.
                        DeliveryVehiclePreferencesResult.ScreenLoad(
                            content = UiState.Content(title, description, banner, vehicleRows, navActions)
                        )
                    }
                },

            events.ofType(DeliveryVehiclePreferencesEvent.VehicleSelected::class.java)
                .switchMap { event ->
                    val transformerImpl = transformer as DeliveryVehiclePreferencesTransformerImpl
                    // Retrying from the toast re-submits the same vehicle selection
                    val failedToSaveToast = ToastEffectSpec(
                        message = ResourceText(R.string.failed_to_save_vehicle_selection),
                        actionLabel = ResourceText(CoreR.string.text_try_again),
                        toastResult = ToastEffectHandler(transformerImpl, event.vehicleId)
                    )
                    // startWithItem comes before onErrorResumeWith, so SaveInProgress is already
                    // emitted when a save fails. The failure then adds SaveComplete to clear
                    // isSaving and a toast that offers a retry. switchMap cancels a pending save
                    // when a newer selection arrives.
                    repo.save(event.vehicleId)
                        .andThen(Observable.just<DeliveryVehiclePreferencesResult>(DeliveryVehiclePreferencesResult.SaveComplete))
                        .startWithItem(DeliveryVehiclePreferencesResult.SaveInProgress)
                        .onErrorResumeWith(
                            Observable.just(
                                DeliveryVehiclePreferencesResult.SaveComplete,
                                DeliveryVehiclePreferencesResult.ShowToast(failedToSaveToast)
                            )
                        )
                },

            events.ofType(DeliveryVehiclePreferencesEvent.Navigate::class.java)
                .map { event ->
                    DeliveryVehiclePreferencesResult.Navigate(navigation = event.navigation)
                },

            events.ofType(DeliveryVehiclePreferencesEvent.DismissError::class.java)
                .map { DeliveryVehiclePreferencesResult.Error(throwable = null) }
        )
    }

    /**
     * Wraps a throwable in a non-null Error result, which the reducer turns into an error spec
     * with a dismiss action.
     */
    override fun errorResult(ex: Throwable): DeliveryVehiclePreferencesResult = DeliveryVehiclePreferencesResult.Error(throwable = ex)

    override fun updateStateWithResult(
        state: DeliveryVehiclePreferencesState,
        result: DeliveryVehiclePreferencesResult
    ): DeliveryVehiclePreferencesState {
        // Each branch copies only the fields it owns, and the rest of the state carries over. An
        // Error with a null throwable, sent by DismissError, sets errorContentSpec to null and so
        // removes the error view. That spec's primary action sends DismissError, which closes that
        // loop.
        return when (result) {
            is DeliveryVehiclePreferencesResult.ScreenLoad ->
                state.copy(uiState = state.uiState.copy(isLoading = false, content = result.content))

            is DeliveryVehiclePreferencesResult.Navigate ->
                state.copy(navigation = result.navigation)

            is DeliveryVehiclePreferencesResult.Error ->
                state.copy(uiState = state.uiState.copy(
                    isLoading = false,
                    errorContentSpec = result.throwable?.toErrorSpec(onPrimaryAction = { processInput(DeliveryVehiclePreferencesEvent.DismissError) })
                ))

            is DeliveryVehiclePreferencesResult.SaveInProgress ->
                state.copy(uiState = state.uiState.copy(isSaving = true))

            is DeliveryVehiclePreferencesResult.SaveComplete ->
                state.copy(uiState = state.uiState.copy(isSaving = false))

            is DeliveryVehiclePreferencesResult.ShowToast ->
                state.copy(uiState = state.uiState.copy(toastEffectSpec = result.toastEffectSpec))
        }
    }
}
