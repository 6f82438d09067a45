/*
 * Runs the create-or-edit screen for one associate as an MVI view model: UI events become loading,
 * content or error results, results are folded into state, and some results also become one-shot
 * effects. Submit and remove each read the latest state once, call the repo, and emit Loading
 * before their outcome. Text edits and PIN generation only change state. Validation errors are
 * kept in state as a map keyed by input row class, and an edit to a row can drop that row's entry.
 */
package com.instacart.shopper.partner_pick.associate.edit

import android.content.res.Resources

import com.instacart.design.molecules.Button
import com.instacart.shopper.partner.pick.impl.R
import com.instacart.shopper.partner_pick.PartnerPickAnalytics
import com.instacart.shopper.partner_pick.PartnerPickAssociate
import com.instacart.shopper.partner_pick.PartnerPickRepo
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM

import io.reactivex.rxjava3.core.Observable

/**
 * Starts from a state built from the passed associate, given twice, plus `false` and an empty map.
 */
class PartnerPickAssociateEditVM(
    val resources: Resources,
    val repo: PartnerPickRepo,
    val analytics: PartnerPickAnalytics,
    associate: PartnerPickAssociate
) : ISMviVM<PartnerPickAssociateEditEvent, PartnerPickAssociateEditResult, PartnerPickAssociateEditState, PartnerPickAssociateEditEffect>(
    PartnerPickAssociateEditState(associate, associate, false, emptyMap())
) {
    /**
     * Each event type gets its own stream, and the streams are merged at the end. With
     * `switchMap`, a newer submit, remove-confirm or back-press event cancels the one still in
     * flight for that same type.
     */
    override fun eventToResults(events: Observable<PartnerPickAssociateEditEvent>): Observable<ISLce<PartnerPickAssociateEditResult>> {
        val submitForm = events.ofType(PartnerPickAssociateEditEvent.SubmitForm::class.java).switchMap {
            // `take(1)` takes one snapshot of the current state, so validation and saving use the
            // values as they stood when submit was pressed.
            val submitForm = viewState
                .take(1)
                .flatMap({
                    // Analytics fire before validation, so a submit that fails validation is still
                    // tracked.
                    if (it.associate.isNewAssociate) {
                        analytics.trackSavedNewShopperClick()
                    } else {
                        analytics.trackSavedExistingShopperClick()
                    }

                    // Errors are keyed by row class so that later text changes and PIN generation
                    // can clear them one row at a time.
                    val validationErrors = mutableMapOf<Class<out PartnerPickAssociateInputRow>, String>()
                    val enteredAssociate = it.associate
                    if (enteredAssociate.firstName.isBlank()) {
                        validationErrors[PartnerPickAssociateInputRow.FirstName::class.java] = resources.getString(R.string.is_template_required, resources.getString(PartnerPickAssociateInputRow.FirstName(it).hintResId))
                    }
                    if (enteredAssociate.lastName.isBlank()) {
                        validationErrors[PartnerPickAssociateInputRow.LastName::class.java] = resources.getString(R.string.is_template_required, resources.getString(PartnerPickAssociateInputRow.LastName(it).hintResId))
                    }
                    // Only the length is checked: "123" and "12345" both fail, while any four
                    // characters pass. The message reuses the "required" template with the row's
                    // hint text.
                    if (enteredAssociate.pin.length != 4) {
                        validationErrors[PartnerPickAssociateInputRow.Pin::class.java] = resources.getString(R.string.is_template_required, resources.getString(PartnerPickAssociateInputRow.Pin(it).hintResId))
                    }

                    // The repo is called only when no field failed. `Finish` is emitted after the
                    // save completes.
                    if (validationErrors.isEmpty()) {
                        repo.createOrUpdateAssociate(enteredAssociate)
                            .andThen(Observable.just<PartnerPickAssociateEditResult>(PartnerPickAssociateEditResult.Finish()))
                            .onErrorResumeNext {
                                // The repo decides whether the failure means the PIN is already
                                // taken. That case becomes a Pin validation error instead of a
                                // failure, so the form stays open for the user to correct it.
                                if (repo.isPinTaken(it)) {
                                    val isPinTakenValidationErrors = mapOf<Class<out PartnerPickAssociateInputRow>, String>(PartnerPickAssociateInputRow.Pin::class.java to resources.getString(R.string.is_partnerPickAssociateEdit_pinTaken))
                                    Observable.just(PartnerPickAssociateEditResult.ValidationErrors(isPinTakenValidationErrors))
                                } else {
                                    // Any other failure flows on to `onErrorReturn` below, becomes
                                    // `ISLce.Error`, and then becomes an Error effect.
                                    Observable.error(it)
                                }
                            }
                    } else {
                        Observable.just(PartnerPickAssociateEditResult.ValidationErrors(validationErrors))
                    }
                }, false)
                .map { ISLce.Content(it) as ISLce<PartnerPickAssociateEditResult> }
                .onErrorReturn { ISLce.Error(throwable = it) }

            // `concatArray` guarantees that Loading reaches the reducer before the save or
            // validation outcome.
            return@switchMap Observable.concatArray(Observable.just(ISLce.Loading<PartnerPickAssociateEditResult>()), submitForm)
        }

        // The whole event is passed on, because the reducer needs both the row and the text.
        val textChange = events.ofType(PartnerPickAssociateEditEvent.TextChange::class.java)
            .map<ISLce<PartnerPickAssociateEditResult>> { event -> ISLce.Content(PartnerPickAssociateEditResult.TextChange(event)) }

        val generatePin = events.ofType(PartnerPickAssociateEditEvent.GeneratePin::class.java)
            .map<ISLce<PartnerPickAssociateEditResult>> {
                // No PIN value is chosen here. The reducer reads it from the `GeneratePin`
                // result's `pin`.
                analytics.trackGeneratePin()
                ISLce.Content(PartnerPickAssociateEditResult.GeneratePin())
            }

        val removeShopperClick = events.ofType(PartnerPickAssociateEditEvent.RemoveShopperClick::class.java)
            .map<ISLce<PartnerPickAssociateEditResult>> { ISLce.Content(PartnerPickAssociateEditResult.RemoveShopperClick()) }

        val removeShopperConfirm = events.ofType(PartnerPickAssociateEditEvent.RemoveShopperConfirm::class.java)
            .switchMap {
                // This is tracked as soon as the confirmation arrives, before the deletion has run
                // or succeeded.
                analytics.trackRemoveShopper()
                val removeShopper = viewState
                    .take(1)
                    .flatMap { repo.deleteAssociate(it.associate.id).andThen(Observable.just(PartnerPickAssociateEditResult.Finish())) }
                    .map { ISLce.Content(it) as ISLce<PartnerPickAssociateEditResult> }
                    .onErrorReturn { ISLce.Error(throwable = it) }
                // As with submit, Loading comes first. A delete failure becomes `ISLce.Error` and
                // not a thrown stream error.
                return@switchMap Observable.concatArray(Observable.just(ISLce.Loading<PartnerPickAssociateEditResult>()), removeShopper)
            }

        // No Loading is emitted here. The state is read once to decide between asking for
        // confirmation and leaving right away.
        val backPress = events.ofType(PartnerPickAssociateEditEvent.BackPress::class.java).switchMap {
            viewState.take(1)
                .map {
                    // If the state's `changed` flag is set, a confirmation dialog is shown;
                    // otherwise the screen finishes directly.
                    if (it.changed) PartnerPickAssociateEditResult.BackPress() else PartnerPickAssociateEditResult.Finish()
                }
                .map { ISLce.Content(it) as ISLce<PartnerPickAssociateEditResult> }
        }

        // Confirming the back dialog finishes without saving any edits.
        val backConfirm = events.ofType(PartnerPickAssociateEditEvent.BackConfirm::class.java)
            .map<ISLce<PartnerPickAssociateEditResult>> { ISLce.Content(PartnerPickAssociateEditResult.Finish()) }

        return Observable.mergeArray(
            submitForm,
            textChange,
            generatePin,
            removeShopperClick,
            removeShopperConfirm,
            backPress,
            backConfirm
        )
    }

    /**
     * Loading results yield no effect. Content results map to navigation or dialog effects, and
     * Error results map to Error effects.
     */
    override fun resultsToEffects(results: Observable<ISLce<PartnerPickAssociateEditResult>>): Observable<PartnerPickAssociateEditEffect> {
        val contentEffects = results.ofType(ISLce.Content::class.java)
            .concatMap {
                // Each dialog carries the events the UI sends back when a button is pressed. For
                // example, "remove" sends `RemoveShopperConfirm` into the `removeShopperConfirm`
                // stream. `NoOp` matches no stream in `eventToResults`, so it yields no result.
                return@concatMap when (it.contentPacket) {
                    is PartnerPickAssociateEditResult.Finish -> Observable.just(PartnerPickAssociateEditEffect.Finish())
                    is PartnerPickAssociateEditResult.RemoveShopperClick -> Observable.just(
                        PartnerPickAssociateEditEffect.Confirm.RemoveShopper(
                            primaryButtonEvent = PartnerPickAssociateEditEvent.RemoveShopperConfirm(),
                            secondaryButtonEvent = PartnerPickAssociateEditEvent.NoOp(),
                            titleResId = R.string.is_partnerPickAssociateEdit_confirmRemoveShopper_title,
                            primaryButtonTextResId = R.string.is_remove,
                            secondaryButtonTextResId = R.string.is_back,
                            primaryButtonStyle = Button.Style.DETRIMENT
                        )
                    )
                    is PartnerPickAssociateEditResult.BackPress -> Observable.just(
                        PartnerPickAssociateEditEffect.Confirm.BackPress(
                            primaryButtonEvent = PartnerPickAssociateEditEvent.NoOp(),
                            secondaryButtonEvent = PartnerPickAssociateEditEvent.BackConfirm(),
                            titleResId = R.string.is_partnerPickAssociateEdit_confirmBackPress_title,
                            primaryButtonTextResId = R.string.is_back,
                            secondaryButtonTextResId = R.string.is_continue_anyway,
                            primaryButtonStyle = Button.Style.PRIMARY
                        )
                    )
                    else -> {
                        // TextChange, ValidationErrors and GeneratePin only affect state and
                        // produce no effect.
                        Observable.empty()
                    }
                }
            }

        // `concatMap` keeps Error effects in the order their results arrived.
        val errorEffects = results.ofType(ISLce.Error::class.java)
            .concatMap { Observable.just(PartnerPickAssociateEditEffect.Error(it.throwable)) }

        return Observable.mergeArray(contentEffects, errorEffects)
    }

    /**
     * Loading and Error results only reset `loading`, so the entered fields and any errors stay as
     * they were.
     */
    override fun updateStateWithResult(state: PartnerPickAssociateEditState, result: ISLce<PartnerPickAssociateEditResult>): PartnerPickAssociateEditState {
        // `loading` is recomputed for every result: only a Loading result sets it true, and every
        // other result sets it false.
        var newState = state.copy(
            loading = result is ISLce.Loading
        )

        if (result is ISLce.Content) {
            val contentResult = result.contentPacket
            val associate = newState.associate
            var validationErrors = newState.validationErrors
            when (contentResult) {
                is PartnerPickAssociateEditResult.TextChange -> {
                    val textChangeEvent = contentResult.event
                    // This returns early. The `when` covers the three row types, and each branch
                    // writes the new text into the matching field of the associate.
                    return when (textChangeEvent.row) {
                        is PartnerPickAssociateInputRow.FirstName -> newState.copy(
                            associate = associate.copy(firstName = textChangeEvent.text),
                            validationErrors = validationErrors.filterUnchanged(contentResult, associate.firstName),
                            loading = false
                        )
                        is PartnerPickAssociateInputRow.LastName -> newState.copy(
                            associate = associate.copy(lastName = textChangeEvent.text),
                            validationErrors = validationErrors.filterUnchanged(contentResult, associate.lastName),
                            loading = false
                        )
                        is PartnerPickAssociateInputRow.Pin -> newState.copy(
                            associate = associate.copy(pin = textChangeEvent.text),
                            validationErrors = validationErrors.filterUnchanged(contentResult, associate.pin),
                            loading = false
                        )
                    }
                }
                is PartnerPickAssociateEditResult.ValidationErrors -> newState = newState.copy(
                    loading = false,
                    validationErrors = contentResult.validationErrors
                )
                is PartnerPickAssociateEditResult.GeneratePin -> {
                    // A generated PIN replaces any Pin error, including the "PIN taken" error set
                    // after a failed save.
                    newState = newState.copy(
                        loading = false,
                        associate = associate.copy(pin = contentResult.pin),
                        validationErrors = validationErrors.filterNot {
                            it.key == PartnerPickAssociateInputRow.Pin::class.java
                        }
                    )
                }
                else -> Unit
            }
        }

        return newState
    }

    /**
     * Removes the edited row's error only when the new text differs from `existingValue`, which is
     * the field's value before the edit. For example, a FirstName error with old value "" and new
     * text "A" is removed, while an event repeating the same text keeps it. Errors on other rows
     * are never touched.
     */
    fun Map<Class<out PartnerPickAssociateInputRow>, String>.filterUnchanged(textChangeResult: PartnerPickAssociateEditResult.TextChange, existingValue: String): Map<Class<out PartnerPickAssociateInputRow>, String> {
        return filterNot {
            val rowClass = textChangeResult.event.row::class.java
            val key = it.key
            key == rowClass && existingValue != textChangeResult.event.text
        }
    }
}
