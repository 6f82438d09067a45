/*
 * Drives a chat screen about one order item, turning UI events into results, view-state changes
 * and one-shot effects. Each event type in eventToResults gets its own stream, and every outcome
 * is wrapped in an ISLce Loading, Content or Error value. updateStateWithResult folds those values
 * into ViewState, and resultsToEffects maps the same values to effects. The send, text-change and
 * ready streams read the current state through getViewState, so they depend on a finished load
 * having stored the delivery id and order item. Unsent text is kept in chatDrafts, keyed by the
 * order item id, so it survives across loads.
 */
package com.instacart.shopper.communication.contextual

import android.content.res.Resources
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.communication.ChatDraftsApi
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.communication.chat.intro.ChatTemplateRepoImpl
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ext.NumberExt
import com.instacart.shopper.locale.getLocale
import com.instacart.shopper.locale.getResourcesByLocale
import com.instacart.shopper.log.Codeowner_featurescommunication_contextual
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observable.empty
import io.reactivex.rxjava3.core.Observable.just
import io.reactivex.rxjava3.core.Observable.mergeArray
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The view state begins as a default ViewState, so no order item, delivery id or templates exist
 * until a LoadScreenResult is folded in.
 */
class ContextualCommsVM(
    val context: ContextThemeWrapper,
    val resources: Resources,
    val inStoreRoulette: InStoreRouletteImpl,
    val chatTemplateRepo: ChatTemplateRepoImpl,
    val commsRepo: CommunicationRepo,
    val orderDeliveryRepoApi: OrderDeliveryApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val chatDrafts: ChatDraftsApi,
    val analyticsApi: AnalyticsApi
) : ISMviVM<Event, Result, ViewState, Effect>(
    ViewState()
) {
    /**
     * Each branch uses switchMap where work is asynchronous, so a newer event of the same type
     * cancels the older one's in-flight work. Errors are caught inside each branch so that the
     * merged stream keeps running.
     */
    override fun eventToResults(events: Observable<Event>): Observable<ISLce<Result>> {
        // Reads the delivery once, builds the screen from it, and emits Loading before the result.
        val loadResult = events.ofType(Event.LoadScreenEvent::class.java)
            .switchMap { event ->
                orderDeliveryRepoApi.deliveryOnce(event.deliveryId)
                    .map { it.value() }
                    .flatMapObservable { delivery ->
                        loadScreen(event, delivery)
                    }.map<ISLce<Result>> { result ->
                        ISLce.Content(result)
                    }.onErrorReturn {
                        ISLce.Error(throwable = it)
                    }.startWithItem(ISLce.Loading())
            }
        // The delivery id and order item come from a single snapshot of the state, not from the
        // event, so a send before any load uses the default state.
        val sendMessageResult = events.ofType(Event.SendMessageClickEvent::class.java)
            .switchMap { event ->
                getViewState().take(1).doOnNext {
                    val orderItem = it.orderItem
                    if (orderItem != null) {
                        // Clearing the draft runs in doOnNext, before the send is subscribed, so
                        // the stored draft is emptied whatever the send's outcome.
                        chatDrafts.saveDraft(
                            orderItem.orderItem.id,
                            ""
                        )
                    }
                    analyticsApi.track(AnalyticsEvent(event = "communications.chat.message_sent", properties = mapOf("source" to "contextual_chat")))
                }.flatMapCompletable {
                    // When the send completes, a SendMessageResult follows, which resultsToEffects
                    // turns into FinishEffect.
                    commsRepo.sendMessage("OrderDelivery", it.deliveryId, message = event.message)
                }.andThen(just(Result.SendMessageResult))
                    .map<ISLce<Result>> { result ->
                        ISLce.Content(result)
                    }.onErrorReturn {
                        ISLce.Error(throwable = it)
                    }.startWithItem(ISLce.Loading())
            }

        // This branch maps each event directly, without switchMap. Its Loading item is emitted
        // once at subscription, not once per selection. Because onErrorReturn sits on this outer
        // stream, a template with a null message emits one Error and then ends the branch, so
        // later selections give no results.
        val selectTemplateResult = events.ofType(Event.SelectTemplateEvent::class.java)
            .doOnNext { event ->
                analyticsApi.track(AnalyticsEvent(event = "batch.picking.contextual_chat_template_selected", properties = mapOf("selected_template" to event.template.tag)))
            }
            .map {
                Result.SelectTemplateResult(it.template.message!!)
            }.map<ISLce<Result>> { result ->
                ISLce.Content(result)
            }.onErrorReturn {
                ISLce.Error(throwable = it)
            }.startWithItem(ISLce.Loading())

        // Every keystroke overwrites the draft, then decides whether templates should show. With a
        // display name of "Milk", the prefix is "Milk ". Typing "Mil" or an empty message gives
        // true, while "Milk please" gives false. With no order item in the state yet, only Loading
        // is emitted.
        val textChangeResult = events.ofType(Event.TextChangeEvent::class.java)
            .switchMap { event ->
                getViewState().take(1).switchMap {
                    if (it.orderItem != null) {
                        chatDrafts.saveDraft(
                            it.orderItem.orderItem.id,
                            event.message
                        )
                        Observable.just(Result.TextChangeResult(("${it.orderItem.orderItem.displayName()} ").startsWith(event.message)))
                    } else {
                        Observable.empty()
                    }
                }.map<ISLce<Result>> { result ->
                    ISLce.Content(result)
                }.onErrorReturn {
                    ISLce.Error(throwable = it)
                }.startWithItem(ISLce.Loading())
            }

        // The ready event is paired with the latest state and only the first pair is taken, so the
        // result carries the current showTemplates value.
        val fadeInReadyResult = events.ofType(Event.RecyclerViewReadyEvent::class.java)
            .switchMap { event ->
                Observable.combineLatest(
                    just(event),
                    getViewState(),
                    { _, state ->
                        Result.RecyclerViewReadyResult(state.showTemplates)
                    }).take(1).map<ISLce<Result>> { result ->
                    ISLce.Content(result)
                }.onErrorReturn {
                    ISLce.Error(throwable = it)
                }.startWithItem(ISLce.Loading())
            }

        return mergeArray(
            loadResult,
            sendMessageResult,
            selectTemplateResult,
            textChangeResult,
            fadeInReadyResult
        )
    }

    /**
     * Builds the single confirm-quantity template, then emits one LoadScreenResult per item the
     * replacement Maybe yields. If that Maybe is empty, nothing but Loading reaches the view.
     */
    private fun loadScreen(
        event: Event.LoadScreenEvent,
        delivery: ISOrderDelivery
    ): Observable<Result.LoadScreenResult> {
        val personalizedName = event.orderItem.displayName()
        // Templates are built in the delivery's communication language when enabled
        val contextRes = if (inStoreRoulette.hasQuebecEnabled()) {
            // Falls back to English when the delivery's communication locale cannot be resolved.
            getResourcesByLocale(context, Locale(getLocale(delivery.communicationLocale())?.language ?: "en"))
        } else {
            resources
        }

        val orderItem = event.orderItem
        return Single.just(
            listOf(
                ChatTemplate(
                    contextRes.getString(R.string.is_chat_carousel_template_confirm_quantity_title),
                    contextRes.getString(
                        R.string.is_chat_carousel_template_confirm_quantity,
                        personalizedName,
                        NumberExt.formatAsUnitString(
                            orderItem.item.costUnit.value,
                            orderItem.orderedUnits,
                            orderItem.item.useWeightAsUnit()
                        )
                    ),
                    "confirm_quantity"
                )
            )
        )
            .doAfterSuccess {
                // Tracked once each time the template list is emitted, which is once per load.
                analyticsApi.track(AnalyticsEvent(event = "batch.picking.contextual_communication_flow_entered"))
            }
            .flatMapObservable { templates ->
                orderItemsRepo.orderItemWithReplacementMaybe(event.orderItem.id)
                    .toObservable()
                    .map { replacements ->
                        val draftMessage = chatDrafts.getDraft(event.orderItem.id)
                        // A null or empty draft becomes the display name plus a trailing space, so
                        // the text-change prefix check at first yields true.
                        val newDraftMessage = if (draftMessage.isNullOrEmpty()) {
                            "${event.orderItem.displayName()} "
                        } else {
                            draftMessage
                        }

                        // The locale banner is built from the base resources, not from the
                        // locale-specific ones used for the templates.
                        Result.LoadScreenResult(
                            batchId = event.batchId,
                            deliveryId = event.deliveryId,
                            orderItem = replacements,
                            defaultMessage = newDraftMessage,
                            templates = templates,
                            localeBanner = delivery.communicationLocaleBanner(resources)
                        )
                    }
            }
    }

    /**
     * concatMap keeps effects in result order, so the 300 ms timer of a ready result also delays
     * any effects queued behind it. Loading and Error results produce no effects.
     */
    override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<Effect> {
        return results.concatMap {
            when (it) {
                is ISLce.Content -> {
                    when (val result = it.contentPacket) {
                        is Result.LoadScreenResult -> {
                            just(Effect.DefaultMessageEffect(result.defaultMessage))
                        }
                        is Result.SelectTemplateResult -> {
                            just(Effect.SelectTemplateEffect(result.message))
                        }
                        is Result.SendMessageResult -> {
                            just(Effect.FinishEffect)
                        }
                        is Result.RecyclerViewReadyResult -> {
                            // Jumps to the last template at once, then after 300 ms on the
                            // computation scheduler scrolls smoothly back to the first.
                            if (result.showTemplates) {
                                Observable.concat(
                                    just(Effect.ScrollToLastEffect),
                                    Observable.timer(300, TimeUnit.MILLISECONDS, Schedulers.computation()).map {
                                        Effect.SmoothScrollToFirstEffect
                                    }
                                )
                            } else {
                                empty()
                            }
                        }
                        else -> empty()
                    }
                }
                else -> empty()
            }
        }
    }

    /**
     * Only LoadScreenResult and TextChangeResult change the state. Send, template and ready
     * results act only through effects, and Loading and Error return an unchanged copy.
     */
    override fun updateStateWithResult(state: ViewState, result: ISLce<Result>): ViewState {
        return when (result) {
            is ISLce.Loading -> state.copy()
            is ISLce.Content -> {
                when (val contentPacket = result.contentPacket) {
                    is Result.LoadScreenResult -> {
                        state.copy(
                            batchId = contentPacket.batchId,
                            deliveryId = contentPacket.deliveryId,
                            orderItem = contentPacket.orderItem,
                            templates = contentPacket.templates,
                            localeBanner = contentPacket.localeBanner
                        )
                    }
                    is Result.TextChangeResult -> {
                        state.copy(showTemplates = contentPacket.showTemplates)
                    }
                    else -> {
                        state
                    }
                }
            }
            is ISLce.Error -> {
                val throwable = result.throwable
                // An Error carrying no throwable is not logged, and the state is still returned
                // unchanged.
                if (throwable != null) {
                    // Log through the code owner's team logger when one is registered
                    val team = Codeowner_featurescommunication_contextual.CODEOWNER
                    val logger: Logger = if (team != null) {
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger
                    }
                    logger.e(throwable, "Unable to display chat templates ")
                }
                state.copy()
            }
        }
    }
}
