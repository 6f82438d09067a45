/*
 * Drives a returns signature screen in MVI style: input events become results, results are folded
 * into ViewState, and a finished save becomes a Finish effect. The entered name and the drawn
 * signature bytes are held in ViewState. Each state update also rebuilds every UI spec, and the
 * callbacks in those specs send new events back through processInput. A save waits for a state
 * with both a non-blank name and a signature. It then caches the name for the batch, writes the
 * PNG bytes into the batch's signature directory and reports the written file's absolute path.
 */
package com.instacart.shopper.returns.signature

import android.graphics.Bitmap
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.delivery.signature.compose.SignatureOverlaySpec
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.returns.CacheHelper
import com.instacart.shopper.returns.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import java.io.File
import okio.Buffer

/**
 * Used both as the cache category for the batch directory and as the start of the signature file
 * name.
 */
private const val RETURNS_SIGNATURE = "returns_signature_"
private const val PNG = "png"

class ReturnsSignatureVM(
    val batchId: BatchId,
    val cacheHelper: CacheHelper,
    val transformer: ReturnsSignatureTransformer,
    val scheduler: Scheduler
) : MviVM<Event, Result, ViewState, Effect>(ViewState()) {

    /**
     * Each event type is mapped on its own stream and the streams are merged; only SaveClicked
     * does work beyond wrapping its payload.
     */
    override fun eventToResults(events: Observable<Event>): Observable<Result> {
        return Observable.mergeArray(
            events.ofType(Event.ScreenLoad::class.java).map { Result.ScreenLoad() },
            events.ofType(Event.SaveClicked::class.java)
                .switchMap {
                    // switchMap drops a save that is still pending when another click arrives. The
                    // filter makes a save wait for the first state that has a signature and a
                    // non-blank name, and take(1) stops after that one state.
                    return@switchMap viewState
                        .filter { state -> state.signature != null && state.name.isNotBlank() }
                        .take(1)
                        .flatMap { state: ViewState ->
                            // Cache the entered name, then write the signature image into the batch's signature directory
                            return@flatMap batchId.value
                                .let {
                                    // andThen starts the directory lookup only after the name
                                    // caching completes, so an error while caching skips both the
                                    // lookup and the write. For a batch value of 42 the image is
                                    // written as returns_signature_42.png.
                                    cacheHelper.cacheReturnChargedTo(it, state.name)
                                        .andThen(cacheHelper.getDirectoryForCategory(it, RETURNS_SIGNATURE))
                                }
                                .toObservable()
                                .flatMap { baseDirectory ->
                                    cacheHelper.fileHelper.writeBufferForCategory(
                                        baseDirectory,
                                        "$RETURNS_SIGNATURE${batchId.value}.$PNG",
                                        state.signature!!
                                    ).toObservable()
                                }
                                .map { filePath: File ->
                                    Result.SaveClicked(state.name, filePath.absolutePath)
                                }
                        }.subscribeOn(scheduler)
                },
            events.ofType(Event.ClearSignature::class.java).map { Result.ClearSignature() },
            events.ofType(Event.UpdateSignature::class.java).map { Result.UpdateSignature(it.buffer) },
            events.ofType(Event.UpdateName::class.java).map { Result.UpdateName(it.name) }
        )
    }

    /**
     * concatMap keeps effects in result order. Only a completed save yields Finish, carrying the
     * entered name and the written file's absolute path; every other result produces nothing.
     */
    override fun resultsToEffects(results: Observable<Result>): Observable<Effect> {
        return results.concatMap { result ->
            if (result is Result.SaveClicked) {
                Observable.just(Effect.Finish(result.name, result.signatureFilePath))
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Folds the result into the fields, then rebuilds every UI spec from the new state, so each
     * call leaves uiState matching name, signature and isSaveEnabled.
     */
    override fun updateStateWithResult(currentState: ViewState, result: Result): ViewState {
        val state = when (result) {
            is Result.UpdateName -> {
                // Save is enabled only with a non-blank name and a held signature: typing "Ann"
                // before drawing leaves it disabled until a signature arrives.
                currentState.copy(name = result.name, isSaveEnabled = result.name.isNotBlank() && currentState.signature != null)
            }
            is Result.UpdateSignature -> {
                // A new signature enables save as soon as the name is non-blank.
                currentState.copy(signature = result.buffer, isSaveEnabled = currentState.name.isNotBlank())
            }
            is Result.ClearSignature -> {
                // Clearing disables save whatever the name is.
                currentState.copy(signature = null, isSaveEnabled =  false)
            }
            else -> {
                // ScreenLoad and SaveClicked change no fields, but they still get fresh UI specs
                // below.
                currentState
            }
        }
        // The spec callbacks below route their events through processInput.
        val listener: (Event) -> Unit = ::processInput

        val style = TextStyleSpec.BodyRegular
        val instructionRowSpec: DsRowSpec = RowBuilder(style, style, style).run {
            leading(label(ResourceText(R.string.returns_signature_instruction)))
            build("")
        }

        // The field is rebuilt from state.name on each update, and each edit sends its full text
        // as UpdateName.
        val nameInputSpec = InputFieldSpec(
            TextFieldValue(state.name),
            ResourceText(R.string.returns_signature_name_label)
        ) { listener(Event.UpdateName(it.text)) }

        // The overlay is reset while no signature has been captured
        val signatureOverlaySpec = SignatureOverlaySpec(
            {},
            { bitmap ->
                // The drawn signature is kept as PNG bytes until it is saved
                bitmap?.let {
                    val buffer = Buffer()
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    it.compress(Bitmap.CompressFormat.PNG, 100, buffer.outputStream())
                    listener(Event.UpdateSignature(buffer))
                }
            },
            // clear counts requests: 1 clears the overlay while no signature is held, 0 leaves it
            if (state.signature == null) 1 else 0
        )
        // The clear button exists only while a signature is held.
        val clearButtonSpec = if (state.signature != null) {
            CircleIconSpec(
                Icons.Close,
                ResourceText(R.string.returns_signature_clear),
                { listener(Event.ClearSignature()) }
            )
        } else {
            null
        }
        val signatureBoxSpec = SignatureBoxSpec(
            signatureOverlaySpec,
            clearButtonSpec,
            ResourceText(R.string.returns_signature_label)
        )

        // Enabled state mirrors isSaveEnabled, but eventToResults still checks the state again
        // before saving.
        val saveButtonSpec = ButtonSpec(
            ResourceText(com.telvaren.coreui.R.string.is_save),
            { listener(Event.SaveClicked()) },
            enabled = state.isSaveEnabled,
            type = ButtonType.Primary
        )

        // Only uiState is replaced; the folded fields carry over unchanged.
        return state.copy(uiState = UIState(instructionRowSpec, nameInputSpec, signatureBoxSpec, saveButtonSpec))
    }

}
