/*
 * Shows a one-time confirmation sheet for a batch nudge while an eligible Activity is started,
 * then reports the shopper's choice. On start it streams the batch's nudges from the repository
 * and drops those whose alert was already shown. It records the alert as shown before the sheet is
 * built on the main thread. It then turns the first interaction into a tracking call, plus a
 * server-side nudge update for autocomplete types with a delivery. The subscription lives in a
 * disposable set that onStop clears, so this work runs only between start and stop.
 */
package com.instacart.shopper.batch_nudge

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.api.batch.BatchNudgeDisabledActivity
import com.instacart.shopper.api.batch.BatchNudgeInteraction
import com.instacart.shopper.batch.nudge.impl.R
import com.instacart.shopper.data.batch_nudge.BatchNudgeSheetCopy
import com.instacart.shopper.data.batch_nudge.BatchNudgeType
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_nudgeimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

internal class BatchNudgeObserver @Inject constructor(
    private val batchNudgeRepo: BatchNudgeRepoImpl,
    private val delegate: BatchNudgeDelegateImpl,
) : DefaultLifecycleObserver {

    /**
     * Holds the nudge subscription made in onStart; it is emptied in onStop so that a later
     * onStart can add a fresh one.
     */
    private val disposables = CompositeDisposable()

    override fun onStart(owner: LifecycleOwner) {
        // Only Activities can host the sheet, and those implementing BatchNudgeDisabledActivity
        // opt out, so nothing is subscribed for them.
        if (owner is Activity && owner !is BatchNudgeDisabledActivity) {
            val ctx = owner
            val batchId = delegate.batchId(ctx)
            // A batch id of zero or less starts no stream at all.
            if (batchId > 0) {
                val nudges = batchNudgeRepo.observeBatchNudge(batchId)
                    .flatMap { nudge ->
                        if (nudge.settings.alertShown) {
                            // A nudge whose alert was already shown yields nothing, so the sheet
                            // is skipped for it while that flag stays set.
                            Observable.empty()
                        } else {
                            // Reads the stored nudge once more and applies the function from
                            // alertShown(batchId) to it; only after that completes is the original
                            // nudge passed on, so the shown flag is written before any sheet is
                            // built.
                            batchNudgeRepo.observeBatchNudge(batchId).firstOrError()
                                .flatMapCompletable(batchNudgeRepo.alertShown(batchId))
                                .andThen(Observable.just(nudge))
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { nudge ->
                        val sheetBuilder = Observable.create<BatchNudgeInteraction> { emitter ->
                            when (val type = nudge.settings.type) {
                                // Checkout preparation and untyped nudges build no sheet and never
                                // signal the emitter, so no interaction is tracked for them.
                                BatchNudgeType.CHECKOUT_PREPARATION -> Unit
                                null -> Unit
                                else -> {
                                    val resources = ctx.resources
                                    val settings = nudge.settings
                                    // Copy from the nudge settings wins over the type's default texts
                                    val sheetTitle = settings.sheetTitle ?: resources.getString(type.titleResId)
                                    val sheetMessage = settings.sheetMessage
                                        ?: type.sheetMessage(resources, nudge.config)
                                    // The sheet needs both texts; when neither the settings nor
                                    // the type supply a message, nothing is shown.
                                    val copy = if (sheetTitle != null && sheetMessage != null) {
                                        BatchNudgeSheetCopy(sheetTitle, sheetMessage)
                                    } else {
                                        null
                                    }
                                    if (copy != null) {
                                        ConfirmationSheetBuilder()
                                            .description(Label(Text.value(copy.message)))
                                            .confirmAction(Label(Text.fromResource(type.actionResId))) {
                                                // The delegate receives the emitter and decides
                                                // which interaction, if any, the confirm button
                                                // emits.
                                                delegate.onNudgeAction(ctx, type, emitter)
                                            }
                                            .closeAction(Label(Text.fromResource(R.string.is_close))) {
                                                emitter.onNext(BatchNudgeInteraction.CLOSE)
                                            }
                                            .title(Label(Text.value(copy.title)))
                                            .dismissOnOutsideTouch(false)
                                            .build()
                                            .show(ctx)
                                            .setOnDismissListener { emitter.onComplete() }
                                    }
                                }
                            }
                        }.take(1)
                        // take(1) keeps only the first interaction, and a dismiss without one
                        // completes the stream, so each sheet leads to at most one tracking call.
                        sheetBuilder.flatMap {
                            val id = nudge.settings.id
                            val type = nudge.settings.type
                            if (type != null) {
                                val deliveryId = nudge.settings.deliveryId
                                // Logs a batch_nudge.interaction event with the interaction mapped
                                // to its wire string; for example, CONTACT_CARE is sent as
                                // contact_care.
                                batchNudgeRepo.track(
                                    "batch_nudge.interaction",
                                    type,
                                    batchId,
                                    deliveryId,
                                    id,
                                    Single.just(
                                        mutableMapOf(
                                            "interaction" to when (it) {
                                                BatchNudgeInteraction.REPORT_ISSUE -> "report_issue"
                                                BatchNudgeInteraction.CLOSE -> "close"
                                                BatchNudgeInteraction.CONTACT_CARE -> "contact_care"
                                            }
                                        )
                                    )
                                ).andThen(
                                    if (deliveryId != null && type.autocomplete) {
                                        // Only autocomplete types tied to a delivery update the
                                        // nudge on the server; contact care and report issue both
                                        // count as dismissed by contact, and a close counts as
                                        // closed.
                                        batchNudgeRepo.workerApi.updateNudge(
                                            batchId = batchId,
                                            deliveryId = deliveryId,
                                            nudgeId = type.nudgeId,
                                            dismissedBy = when (it) {
                                                BatchNudgeInteraction.CONTACT_CARE -> "contact"
                                                BatchNudgeInteraction.REPORT_ISSUE -> "contact"
                                                BatchNudgeInteraction.CLOSE -> "closed"
                                            }
                                        )
                                    } else {
                                        Completable.complete()
                                    }
                                ).andThen(Observable.empty())
                            } else {
                                // Both branches end in an empty Observable, so the subscriber sees
                                // no items and all work here is side effects.
                                Observable.empty()
                            }
                        }
                    }.retry()
                // retry() above resubscribes the whole chain, starting again from
                // observeBatchNudge, after any error.
                val team: Team? = Codeowner_sharedshopper_batch_nudgeimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                disposables += nudges.subscribeBy(onError = logger::w)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // clear() rather than dispose() keeps the set usable, so the next onStart can add a new
        // subscription.
        disposables.clear()
    }
}
