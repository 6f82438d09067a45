/*
 * Drives an address edit screen as an MVI view model. Each event type becomes a stream of loading,
 * content or error results. These results are folded one at a time into the screen state, and
 * validation and send-to-address outcomes also become one-off effects. Screen load reads the saved
 * address and the driver's region. Save and validate check the required fields locally before
 * calling the address API, and send-to-address calls replaceMarqetaCard only outside onboarding.
 * Titles and texts depend on the onboarding flag and review data stored at screen load, so later
 * results read them back from state.
 */
package com.instacart.shopper.profile.address

import android.app.Application
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.localization.region
import com.instacart.shopper.marqeta.ISMarqetaRepository
import com.instacart.shopper.profile.impl.R
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType

/**
 * Starts from a default EditAddressVS. app is used only to resolve string resources,
 * driverAddressRepoApi serves the load, save and validate calls, driverRepo supplies the region,
 * and marqetaRepo is called only when sending outside onboarding.
 */
class EditAddressRedesignVM(
    val app: Application,
    val driverAddressRepoApi: ISDriverAddressRepoApiImpl,
    val driverRepo: ISDriverRepoApi,
    val marqetaRepo: ISMarqetaRepository
) : ISMviVM<EditAddressEvent, EditAddressResult, EditAddressVS, EditAddressVE>(EditAddressVS()) {

    /**
     * Merges one branch per event type. The flatMap branches keep earlier requests running when a
     * new event arrives, so results from overlapping clicks are emitted in the order their calls
     * finish.
     */
    override fun eventToResults(events: Observable<EditAddressEvent>): Observable<ISLce<EditAddressResult>> {
        return Observable.mergeArray(
            events.ofType<EditAddressEvent.ScreenLoad>().flatMap { event ->
                val screenLoadResults = Observables.combineLatest(
                    driverAddressRepoApi.getDriverAddress().toObservable(),
                    driverRepo.singleDriver().toObservable()
                ).map {
                    // The combined value is emitted once both sources have emitted. Only five
                    // address fields are copied onto a blank ISAddress, while country and state
                    // list travel as separate fields. The event's onboarding flag, mode and review
                    // data pass through for the reducer.
                    EditAddressResult.ScreenLoadResult(
                        ISAddress().copy(
                            streetAddress = it.first.streetAddress,
                            apartmentNumber = it.first.apartmentNumber,
                            city = it.first.city,
                            state = it.first.state,
                            zipCode = it.first.zipCode),
                        it.first.country,
                        it.first.stateList,
                        it.second.region(),
                        event.isOnboarding,
                        event.screenMode,
                        event.addressReviewData
                    )
                }.map<ISLce<EditAddressResult>> { ISLce.Content(it) }
                    .onErrorReturn { ISLce.Error(throwable = it) }
                // Loading goes out first, then the loaded data or the error
                Observable.concatArray(Observable.just<ISLce<EditAddressResult>>(ISLce.Loading()), screenLoadResults)
            },
            events.ofType<EditAddressEvent.OnInputChanged>().map<ISLce<EditAddressResult>> { event ->
                ISLce.Content(
                    EditAddressResult.InputChangedResult(
                        AddressFieldInputs(
                            streetAddress = event.fieldInputs.streetAddress,
                            province = event.fieldInputs.province,
                            zipCode = event.fieldInputs.zipCode,
                            apartmentNumber = event.fieldInputs.apartmentNumber,
                            city = event.fieldInputs.city)
                    )
                )
            },
            events.ofType<EditAddressEvent.SaveAddressClicked>().flatMap { event ->
                val inputValidity = toInputValidity(event.fieldInputs)
                // Apartment number is optional; only street, city, province name and zip must be
                // non-blank. For example, a street of "   " fails here and no request is made.
                if (inputValidity.streetAddress && inputValidity.city && inputValidity.province && inputValidity.zipCode) {
                    // The value returned by the save is discarded. On success the result always
                    // moves to CONFIRM and carries the inputs as typed, not any address from the
                    // response.
                    val saveResult = driverAddressRepoApi.saveDriverAddress(toAddress(event.fieldInputs))
                        .map {
                            EditAddressResult.SaveAddressResult(
                                event.fieldInputs,
                                ScreenMode.CONFIRM
                            )
                        }
                        .map<ISLce<EditAddressResult>> { ISLce.Content(it) }
                    // onErrorReturn wraps the whole concat, so a failed save emits Loading and
                    // then Error, and the stream for this click ends there.
                    Observable.concat(Observable.just<ISLce<EditAddressResult>>(ISLce.Loading()), saveResult.toObservable())
                        .onErrorReturn { ISLce.Error(throwable = it) }
                } else {
                    // Invalid input never reaches the API. It yields an EDIT result, so the
                    // reducer shows the edit texts and stores the inputs.
                    Observable.just<ISLce<EditAddressResult>>(
                        ISLce.Content(EditAddressResult.SaveAddressResult(event.fieldInputs, ScreenMode.EDIT))
                    )
                }
            },
            events.ofType<EditAddressEvent.ValidateAddress>().flatMap { event ->
                val inputValidity = toInputValidity(event.fieldInputs)
                // Uses the same four-field check as the save path.
                if (inputValidity.streetAddress && inputValidity.city && inputValidity.province && inputValidity.zipCode) {
                    val validateResult = driverAddressRepoApi.validateDriverAddress(toAddress(event.fieldInputs))
                        .map {
                            // Only the suggestions from the response are kept; the entered inputs
                            // ride along so the effect can rebuild the address from them.
                            EditAddressResult.ValidateAddressResult(
                                it.suggestedAddresses,
                                event.fieldInputs
                            )
                        }
                        .map<ISLce<EditAddressResult>> { ISLce.Content(it) }
                    Observable.concat(Observable.just<ISLce<EditAddressResult>>(ISLce.Loading()), validateResult.toObservable())
                        .onErrorReturn { ISLce.Error(throwable = it) }
                } else {
                    // With invalid input, an empty suggestion list is returned without a request,
                    // and resultsToEffects still emits a ValidateAddressEffect for it.
                    Observable.just<ISLce<EditAddressResult>>(
                        ISLce.Content(EditAddressResult.ValidateAddressResult(
                            emptyList(),
                            event.fieldInputs
                        ))
                    )
                }
            },
            events.ofType<EditAddressEvent.SendToThisAddressClicked>().flatMap { event ->
                if (!event.isOnboarding) {
                    // Outside onboarding, the card replacement must succeed before
                    // SendToAddressResult is emitted; its returned value is ignored.
                    val replaceResult = marqetaRepo.replaceMarqetaCard()
                        .map { EditAddressResult.SendToAddressResult }
                        .map<ISLce<EditAddressResult>> { ISLce.Content(it) }
                    Observable.concat(Observable.just<ISLce<EditAddressResult>>(ISLce.Loading()), replaceResult.toObservable())
                        .onErrorReturn { ISLce.Error(throwable = it) }
                } else {
                    // During onboarding no request is made, and the result is emitted at once with
                    // no Loading before it.
                    Observable.just<ISLce<EditAddressResult>>(ISLce.Content(EditAddressResult.SendToAddressResult))
                }
            },
            events.ofType<EditAddressEvent.EditAddressClicked>().map<ISLce<EditAddressResult>> {
                // Carries no data; the reducer rebuilds the edit texts from state.
                ISLce.Content(EditAddressResult.SimpleEditAddressResult)
            }
        )
    }

    /**
     * Only Content results can become effects, so Loading and Error affect state only. concatMap
     * keeps effects in the same order as their results.
     */
    override fun resultsToEffects(results: Observable<ISLce<EditAddressResult>>): Observable<EditAddressVE> {
        return results
                .ofType<ISLce.Content<EditAddressResult>>()
                .concatMap {
                when (val contentPacket = it.contentPacket) {
                    is EditAddressResult.ValidateAddressResult -> {
                        // The suggestion list may be empty, for example after a local validation
                        // failure. The typed inputs are converted to an ISAddress with the
                        // province code as its state.
                        Observable.just(EditAddressVE.ValidateAddressEffect(contentPacket.suggestedAddresses, toAddress(contentPacket.fieldInputs)))
                    }
                    is EditAddressResult.SendToAddressResult -> {
                        Observable.just(EditAddressVE.ConfirmAddressEffect)
                    }
                    else -> Observable.empty()
                }
            }

    }

    /**
     * Loading clears any previous error before a request. Error ends loading and stores the
     * throwable for the view.
     */
    override fun updateStateWithResult(state: EditAddressVS, result: ISLce<EditAddressResult>): EditAddressVS {
        return when (result) {
            is ISLce.Loading -> {
                state.copy(isLoading = true, error = null)
            }
            is ISLce.Error -> {
                state.copy(isLoading = false, error = result.throwable)
            }
            is ISLce.Content -> {
                val contentPacket : EditAddressResult = result.contentPacket
                when (contentPacket) {
                    is EditAddressResult.ScreenLoadResult -> {
                        // Missing address fields become empty strings, while apartmentNumber stays
                        // nullable. The province is rebuilt from the stored state code alone.
                        state.copy(
                            isLoading = false,
                            driverCountry = contentPacket.driverCountry,
                            stateList = contentPacket.stateList,
                            driverRegion = contentPacket.driverRegion,
                            isOnboarding = contentPacket.isOnboarding,
                            screenMode = contentPacket.screenMode,
                            error = null,
                            fieldInputs = AddressFieldInputs(
                                streetAddress = contentPacket.driverAddress?.streetAddress ?: "",
                                apartmentNumber = contentPacket.driverAddress?.apartmentNumber,
                                city = contentPacket.driverAddress?.city ?: "",
                                province = Province(contentPacket.driverAddress?.state ?: ""),
                                zipCode = contentPacket.driverAddress?.zipCode ?: ""),
                            addressReviewData = contentPacket.addressReviewData,
                            title = if (contentPacket.isOnboarding && contentPacket.screenMode.name == "EDIT") {
                                // On screen load, each onboarding mode reads its title and body
                                // from its own step's screen data, as a SaveAddressResult does.
                                contentPacket.addressReviewData?.editScreenData?.title ?: app.getString(
                                    R.string.enter_your_address
                                )
                            } else if (contentPacket.isOnboarding && contentPacket.screenMode.name == "CONFIRM") {
                                // Modes are compared by enum name, so a constant renamed away from
                                // "EDIT" or "CONFIRM" would fall through to the last branch. For
                                // example, onboarding in CONFIRM with no confirmScreenData gives
                                // is_confirm_address.
                                contentPacket.addressReviewData?.confirmScreenData?.title ?: app.getString(
                                    R.string.is_confirm_address
                                )
                            } else if (contentPacket.screenMode.name == "CONFIRM") {
                                // Outside onboarding the review data is ignored and only the fixed
                                // strings apply.
                                app.getString(R.string.is_confirm_address)
                            } else {
                                app.getString(R.string.is_edit_your_address)
                            },
                            description = if (contentPacket.isOnboarding && contentPacket.screenMode.name == "EDIT") {
                                contentPacket.addressReviewData?.editScreenData?.body ?: app.getString(
                                    R.string.address_card_let_us_know
                                )
                            } else if (contentPacket.isOnboarding && contentPacket.screenMode.name == "CONFIRM") {
                                contentPacket.addressReviewData?.confirmScreenData?.body ?: app.getString(
                                    R.string.we_ship_your_card
                                )
                            } else if (contentPacket.screenMode.name == "CONFIRM") {
                                // Outside onboarding the confirm body uses the replace-flow text,
                                // whereas the onboarding fallback is we_ship_your_card.
                                app.getString(R.string.we_ship_your_card_replace_flow)
                            } else {
                                app.getString(R.string.address_card_let_us_know)
                            })
                    }
                    is EditAddressResult.InputChangedResult -> {
                        // Only the inputs change; mode, texts and review data stay as they were.
                        state.copy(isLoading = false, error = null, fieldInputs = contentPacket.fieldInputs)
                    }
                    is EditAddressResult.SaveAddressResult -> {
                        // The onboarding flag and review data come from state, not from this
                        // result, so these texts depend on a prior ScreenLoad having stored them.
                        state.copy(isLoading = false,
                            screenMode = contentPacket.screenMode,
                            title = if (state.isOnboarding && contentPacket.screenMode.name == "EDIT") {
                                state.addressReviewData?.editScreenData?.title ?: app.getString(
                                    R.string.enter_your_address
                                )
                            } else if (state.isOnboarding && contentPacket.screenMode.name == "CONFIRM") {
                                state.addressReviewData?.confirmScreenData?.title ?: app.getString(
                                    R.string.is_confirm_address
                                )
                            } else if (contentPacket.screenMode.name == "CONFIRM") {
                                app.getString(R.string.is_confirm_address)
                            } else {
                                app.getString(R.string.is_edit_your_address)
                            },
                            description = if (state.isOnboarding && contentPacket.screenMode.name == "EDIT") {
                                state.addressReviewData?.editScreenData?.body ?: app.getString(
                                    R.string.address_card_let_us_know
                                )
                            } else if (state.isOnboarding && contentPacket.screenMode.name == "CONFIRM") {
                                state.addressReviewData?.confirmScreenData?.body ?: app.getString(
                                    R.string.we_ship_your_card
                                )
                            } else if (contentPacket.screenMode.name == "CONFIRM") {
                                app.getString(R.string.we_ship_your_card_replace_flow)
                            } else {
                                app.getString(R.string.address_card_let_us_know)
                            },
                            error = null,
                            fieldInputs = contentPacket.fieldInputs)
                    }
                    is EditAddressResult.ValidateAddressResult -> {
                        // Validation forces EDIT mode but leaves the title and description
                        // unchanged.
                        state.copy(isLoading = false, screenMode = ScreenMode.EDIT, error = null, fieldInputs = contentPacket.fieldInputs)
                    }
                    is EditAddressResult.SimpleEditAddressResult -> {
                        // Unlike the onboarding EDIT case at screen load, the description here is
                        // always address_card_let_us_know. isLoading is left untouched.
                        state.copy(
                            screenMode = ScreenMode.EDIT,
                            title = if (state.isOnboarding) {
                                state.addressReviewData?.editScreenData?.title ?: app.getString(
                                    R.string.enter_your_address
                                )
                            } else {
                                app.getString(R.string.is_edit_your_address)
                            },
                            description = app.getString(R.string.address_card_let_us_know),
                            error = null)
                    }
                    else -> {
                        // SendToAddressResult lands here and leaves the state unchanged; it acts
                        // only through ConfirmAddressEffect.
                        state
                    }
                }
            }
        }
    }

    /**
     * Builds from a blank ISAddress, so any fields other than these five keep ISAddress defaults.
     * The state field gets the province code, not its name.
     */
    private fun toAddress(fieldInputs: AddressFieldInputs) : ISAddress {
        return ISAddress().copy(
            streetAddress = fieldInputs.streetAddress,
            apartmentNumber = fieldInputs.apartmentNumber,
            city = fieldInputs.city,
            state = fieldInputs.province.code,
            zipCode = fieldInputs.zipCode
        )
    }

    /**
     * isNotBlank treats whitespace-only input as missing. The province is judged by its name here,
     * while toAddress sends its code.
     */
    private fun toInputValidity(fieldInputs: AddressFieldInputs) : AddressInputValidity {
        return AddressInputValidity(
            streetAddress = fieldInputs.streetAddress.isNotBlank(),
            city = fieldInputs.city.isNotBlank(),
            province = fieldInputs.province.name.isNotBlank(),
            zipCode = fieldInputs.zipCode.isNotBlank()
        )
    }

}
