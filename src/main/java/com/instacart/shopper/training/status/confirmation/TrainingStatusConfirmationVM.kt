/*
 * Drives the training status confirmation screen as an MVI view model: each event becomes a stream
 * of loading, content or error results, which are folded into state, and some results also emit
 * one-off effects. Loading fetches the consent text and button route, ticking the checkbox enables
 * the button, and pressing it posts the consent and then yields a route effect. The route is read
 * from current state, so a load must succeed before a button press can work.
 */
package com.instacart.shopper.training.status.confirmation

import com.instacart.shopper.navigation.Route
import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.training.TrainingEndpoint
import com.instacart.shopper.training.TrainingStatusConsent
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationEffect.ErrorEffect
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationEffect.RouteEffect
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationEvent.ClickButtonEvent
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationEvent.ClickCheckboxEvent
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationEvent.LoadEvent
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationResult.ClickButtonResult
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationResult.ClickCheckboxResult
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationResult.LoadResult
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.mvi.mapContent
import io.reactivex.rxjava3.core.Observable

/**
 * Starts in the loading state until the first load result or error arrives.
 */
class TrainingStatusConfirmationVM(
    val endpoint: TrainingEndpoint
) : ISMviVM<TrainingStatusConfirmationEvent, TrainingStatusConfirmationResult, TrainingStatusConfirmationState, TrainingStatusConfirmationEffect>(
    initialState = TrainingStatusConfirmationState(),
) {

    override fun eventToResults(
        events: Observable<TrainingStatusConfirmationEvent>
    ): Observable<ISLce<TrainingStatusConfirmationResult>> {
        // switchMap drops the work of an earlier event when a new one arrives, and
        // viewState.take(1) pairs each event with one snapshot of the current state so handlers
        // can read values such as the button route.
        return events.switchMap<ISLce<TrainingStatusConfirmationResult>> { event ->
            viewState.take(1).map { it to event }.switchMap<ISLce<TrainingStatusConfirmationResult>> { (state, event) ->
                when (event) {
                    is LoadEvent -> {
                        // Emits Loading first, then the fetched consent wrapped as Content, or an
                        // Error if the request fails; the content is then turned into a
                        // LoadResult.
                        endpoint.getSafetyTrainingConsent()
                            .map<ISLce<ISResultData<TrainingStatusConsent>>> { ISLce.Content(it) }
                            .toObservable()
                            .startWithItem(ISLce.Loading())
                            .onErrorReturn { ISLce.Error(throwable = it) }
                            .mapContent {
                                val consent = it.data!!
                                // Checkbox and button flags are left at their false defaults, so
                                // every reload shows the box unchecked and the button disabled.
                                TrainingStatusConfirmationResult.LoadResult(
                                    title = consent.title,
                                    description = consent.description,
                                    checkboxText = consent.checkbox,
                                    buttonText = consent.button.text,
                                    buttonRoute = Route.DeepLink(consent.button.url)
                                )
                            }
                    }
                    is ClickCheckboxEvent -> {
                        // The result stores the opposite of the event's flag: an event with
                        // checked false yields checked true.
                        Observable.just(
                            ISLce.Content(
                                ClickCheckboxResult(
                                    checked = !event.checked
                                )
                            )
                        )
                    }
                    is ClickButtonEvent -> {
                        // Posts the consent with certify_submitted set to true and emits the route
                        // saved from the loaded state only once that completes; Loading goes out
                        // before the post and a failed post becomes an Error.
                        endpoint.postSafetyTrainingsConsent(mapOf("certify_submitted" to true)).andThen(
                            Observable.just(
                                ISLce.Content(
                                    ClickButtonResult(
                                        route = state.buttonRoute!!
                                    )
                                ) as ISLce<TrainingStatusConfirmationResult>
                            )
                        )
                            .onErrorReturn { ISLce.Error(throwable = it) }
                            .startWithItem(ISLce.Loading())
                    }
                }
            }
        }
    }

    override fun resultsToEffects(
        result: Observable<ISLce<TrainingStatusConfirmationResult>>
    ): Observable<TrainingStatusConfirmationEffect> {
        // Only a button result becomes a navigation effect; any error becomes an ErrorEffect,
        // using a new IllegalStateException when no throwable is attached, and loading or other
        // content emits nothing.
        return result.switchMap<TrainingStatusConfirmationEffect> {
            when (it) {
                is ISLce.Content -> {
                    when (val content = it.contentPacket) {
                        is ClickButtonResult -> {
                            Observable.just(
                                RouteEffect(content.route)
                            )
                        }
                        else -> Observable.empty()
                    }
                }
                is ISLce.Error -> Observable.just(ErrorEffect(it.throwable ?: IllegalStateException()))
                is ISLce.Loading -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: TrainingStatusConfirmationState,
        result: ISLce<TrainingStatusConfirmationResult>
    ): TrainingStatusConfirmationState {
        // Errors only clear the loading flag and keep the text already shown; a button result
        // leaves state unchanged because its navigation goes out as an effect.
        return when (result) {
            is ISLce.Content -> {
                when (val content = result.contentPacket) {
                    is LoadResult -> {
                        state.copy(
                            loading = false,
                            title = content.title,
                            buttonRoute = content.buttonRoute,
                            description = content.description,
                            checkboxText = content.checkboxText,
                            checkboxChecked = content.checkboxChecked,
                            buttonText = content.buttonText,
                            buttonEnabled = content.buttonEnabled
                        )
                    }
                    is ClickCheckboxResult -> {
                        // The button is enabled exactly when the box is checked: checked true
                        // enables it, false disables it again.
                        state.copy(checkboxChecked = content.checked, buttonEnabled = content.checked)
                    }
                    else -> state
                }
            }
            is ISLce.Error -> state.copy(loading = false)
            is ISLce.Loading -> state.copy(loading = true)
        }
    }
}
