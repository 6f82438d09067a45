/*
 * Runs a chat screen as a unidirectional event, result and state loop. UI events come in on one
 * shared stream, and eventToResults sends each event type to its own mapper, which emits
 * ISLce-wrapped ChatResult values. updateStateWithResult folds each result into an immutable
 * ISChatViewState. resultsToEffects turns the same results into one-off effects. Whenever the
 * messages or their translations change, attachUiMessages rebuilds the rendered list, and its
 * click callbacks feed new events back through processInput. DraftCallable reads topicId and
 * chatDrafts from this class when it runs, so a later change to topicId loads the new topic's
 * draft.
 */
package com.instacart.shopper.communication.chat

import android.content.res.Resources
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.communication.ChatDraftsApi
import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.communication.chat.compose.ChatTransformer
import com.instacart.shopper.communication.chat.intro.ChatTemplateRepoImpl
import com.instacart.shopper.communication.impl.R
import com.instacart.shopper.data.communication.ChatMessage
import com.instacart.shopper.data.communication.ChatTemplate
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.translation.LocaleProvider
import com.instacart.shopper.delivery.translation.TranslationRepoImpl
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.file.utils.FileHelperImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemStatusApiImpl
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

/**
 * The dependencies are injected, with the four scalar ids picked by name, and the loop starts from
 * ISChatViewState.EMPTY. topicId is a var while the other ids are vals. Every mapper built with
 * this reads its values from the live instance, not from a copy made at construction.
 */
class ISChatVM(
    @Named("topic_type")
    val topicType: String,
    @Named("topic_id") var topicId: Long,
    @Named("recipient_id") val recipientId: Long,
    @Named("order_delivery_id") val deliveryId: Long,
    val resources: Resources,
    val chatDrafts: ChatDraftsApi,
    val communicationRepo: CommunicationRepo,
    val chatTemplateRepo: ChatTemplateRepoImpl,
    val chatAnalytics: ChatAnalyticsImpl,
    val batchRepo: ISBatchRepoApi,
    val deliveryRepo: OrderDeliveryApi,
    val driverRepo: ISDriverRepoApi,
    val orderItemStatusApi: OrderItemStatusApiImpl,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val inStoreRoulette: InStoreRouletteImpl,
    val orientationApi: ISOrientationCompletedRepoApi,
    val localeProvider: LocaleProvider,
    val translationRepo: TranslationRepoImpl,
    val ioScheduler: Scheduler,
    val chatTransformer: ChatTransformer,
    val fileHelper: FileHelperImpl
) : ISMviVM<ChatEvent, ChatResult, ISChatViewState, ChatEffect>(ISChatViewState.EMPTY) {

    /**
     * The operator chosen for each event sets its concurrency. switchMap drops the work from
     * earlier load, text input, template, greeting and injection events, so only the latest one
     * counts. flatMap keeps every send, image, resend and translation request running, so a second
     * send never cancels the first. The false argument sets delayErrors off, so an error from any
     * inner stream ends the merged stream at once. Camera routes first resolve a directory through
     * a Single, then map it to a result. Translation clicks move to ioScheduler before their
     * mapper runs.
     */
    override fun eventToResults(shared: Observable<ChatEvent>): Observable<ISLce<ChatResult>> {
        // mergeArray interleaves the branches by emission time, so results from different event
        // types have no fixed order.
        return Observable.mergeArray(
            shared.ofType<ChatEvent.LoadEvent>()
                .switchMap(LoadEventFunction(this)),
            shared.ofType<ChatEvent.SendMessageEvent>()
                .flatMap(SendMessageMapper(this), false),
            shared.ofType<ChatEvent.SendImageEvent>()
                .flatMap(SendImageMapper(this), false),
            shared.ofType<ChatEvent.ResendMessageEvent>()
                .flatMap(ResendMessageFunction(this), false),
            shared.ofType<ChatEvent.ImageUrlClick>()
                .map(ImageUrlClickMapper),
            shared.ofType<ChatEvent.TextInputEvent>()
                .switchMap(TextInputMapper(this)),
            shared.ofType<ChatEvent.SelectTemplateEvent>()
                .switchMap(SelectTemplateMapper(this)),
            shared.ofType<ChatEvent.CustomGreetingEvent>()
                .switchMap(CustomGreetingMapper(this)),
            shared.ofType<ChatEvent.MaybeInjectSplitOrderInfoMessageEvent>()
                .switchMap(MaybeInsertSplitOrderInfoFunction(this)),
            shared.ofType<ChatEvent.MaybeInjectChatBannerEvent>()
                .switchMap(MaybeInsertChatBannerFunction(this)),
            shared.ofType<ChatEvent.ImageUploadClick>()
                .map(ImageUploadClickMapper(this)),
            shared.ofType<ChatEvent.Camera>()
                .map(CameraEventMapper),
            shared.ofType<ChatEvent.ImagePicker>()
                .map(ImagePickerMapper),
            shared.ofType<ChatEvent.NavigateCameraRoute>()
                .flatMapSingle(TakePhotoDirectoryMapper(this))
                .map(TakePhotoCameraMapper(this)),
            shared.ofType<ChatEvent.ModalSheet>()
                .map(ModalSheetFunction),
            shared.ofType<ChatEvent.MenuHelp>()
                .map(MenuHelpFunction(this)),
            shared.ofType<ChatEvent.DeclineFraudRequest>()
                .flatMap(DeclineFraudRequestMapper, false),
            shared.ofType<ChatEvent.TopBanner>()
                .map(TopBannerClickMapper(this)),
            shared.ofType<ChatEvent.TranslationTextClicked>()
                .observeOn(ioScheduler)
                .flatMap(TranslationTextClickedMapper(this), false)
        )
    }

    /**
     * This is the reducer. Loading only sets isLoading, and only MessagesResult sets it back to
     * false. Error leaves the state unchanged. Any content type not matched below falls to the
     * else branch and also leaves the state as it was.
     */
    override fun updateStateWithResult(
        viewState: ISChatViewState,
        result: ISLce<ChatResult>
    ): ISChatViewState {
        return when (result) {
            is ISLce.Loading -> viewState.copy(isLoading = true)
            is ISLce.Error -> viewState
            is ISLce.Content -> {
                when (val content = result.contentPacket) {
                    is ChatResult.UpdateTextEffect -> {
                        // The cursor is collapsed to the end of the new text. For "On my way",
                        // which has 9 characters, the selection is start=9 and end=9, so typing
                        // goes on after the inserted text.
                        val text = content.text
                        viewState.copy(
                            textEffect = TextEffectWrapper(
                                TextFieldValue(
                                    text = text,
                                    selection = TextRange(
                                        start = text.length,
                                        end = text.length
                                    )
                                )
                            )
                        )
                    }
                    is ChatResult.ISConnectionStateResult -> viewState.copy(
                        topChatBanner = content.topChatBanner,
                        customer = content.customer,
                        isTranslationEnabled = content.isTranslationEnabled,
                        uiState = viewState.uiState.copy(
                            footerText = content.translationFooterText
                        )
                    )
                    is ChatResult.ISOrderInfoResult -> viewState.copy(
                        delivery = content.delivery,
                        batchRank = content.batchRank,
                        communicationPreferenceBanner = content.communicationPreferenceBanner,
                        clickableIconSpecs = listOf(
                            ClickableIconSpec.Clickable(
                                icon = Icons.Information,
                                onClick = MenuHelpAction(this@ISChatVM),
                                contentDescription = ResourceText(R.string.comm_menu_help_cd)
                            )
                        )
                    )
                    is ChatResult.MessagesResult -> {
                        // Only manual translation states whose key still matches a translatedText
                        // hashKey in the incoming messages are kept. For example, states for keys
                        // a and b, with message keys b and c, leave only b. This drops the state
                        // of messages that have gone.
                        val state = viewState
                        val messages = content.messages
                        val translatedMessages = state.manualTranslationStates.filterKeys { key ->
                            messages.mapNotNull { it.translatedText?.hashKey }.toSet().contains(key)
                        }
                        // Calling attachUiMessages keeps uiState.chatMessages in step with the new
                        // messages. Without it the screen would show the old list.
                        viewState.copy(
                            isLoading = false,
                            messages = content.messages,
                            manualTranslationStates = translatedMessages,
                            translationResult = content.translationResult
                        ).attachUiMessages()
                    }

                    is ChatResult.ChatDescriptionResult -> viewState.copy(
                        isChatEnabled = content.isChatEnabled,
                        customerName = content.customerName,
                        uiState = viewState.uiState.copy(
                            title = content.title
                        )
                    )

                    is ChatResult.ChatTemplateResult -> viewState.copy(
                        carouselTemplates = content.chatTemplates,
                        fraudMessage = content.fraudMessage
                    )

                    is ChatResult.CustomGreetingResult -> viewState.copy(
                        carouselTemplates = content.intros
                    )

                    is ChatResult.ModalSheet -> viewState.copy(
                        sheetDelegate = content.sheetDelegate
                    )

                    is ChatResult.TextInputResult -> viewState.copy(
                        canShowTemplates = content.canShowTemplates
                    )

                    is ChatResult.TranslationTextClicked -> {
                        val state = viewState
                        var messages: List<ChatMessageViewState> = state.messages.toMutableList()
                        // A match needs both the translation hashKey and the message id. If
                        // nothing matches, index is -1, the list stays as it is, and the
                        // translation state below is still recorded.
                        val index = state.messages.indexOfFirst { message ->
                            message.translatedText?.hashKey == content.spec.hashKey &&
                                message.id == content.messageId
                        }

                        if (index != -1) {
                            val message = messages[index]
                            // The message is rebuilt field by field, with only translatedText
                            // replaced by the clicked spec. A field left out of this constructor
                            // call would not be carried over from the old message.
                            messages = CollectionExt.replaceAt(
                                index,
                                messages,
                                ChatMessageViewState(
                                    id = message.id,
                                    type = message.type,
                                    iconType = message.iconType,
                                    message = message.message,
                                    translatedText = content.spec,
                                    imageUrl = message.imageUrl,
                                    timestamp = message.timestamp,
                                    description = message.description,
                                    readAt = message.readAt,
                                    resendId = message.resendId,
                                    isDelivered = message.isDelivered,
                                    failedToSend = message.failedToSend
                                )
                            )
                        }

                        val spec = content.spec
                        var translatedMessages = state.manualTranslationStates
                        val key = spec.hashKey

                        // A null hashKey leaves the map untouched. plus replaces any existing
                        // entry for the same key, so the latest state for a key wins.
                        if (key != null) {
                            translatedMessages = translatedMessages.plus(key to spec.state)
                        }

                        // The state is copied from the same viewState, and attachUiMessages runs
                        // again so the rendered list shows the changed translation.
                        state.copy(
                            messages = messages,
                            manualTranslationStates = translatedMessages
                        ).attachUiMessages()
                    }

                    else -> viewState
                }
            }
        }
    }

    /**
     * Builds the UI message list from [ISChatViewState.messages] and stores it in the view state's ui state.
     */
    fun ISChatViewState.attachUiMessages(): ISChatViewState {
        // A null delivery or user counts as false. This flag goes to the transformer as
        // isConnectText, while the presence of topChatBanner goes as isInspectedItemCaptureNeeded.
        val topBannerVisible = delivery?.user?.isLimitedCustomerEngagement ?: false
        val bannerVisible = topChatBanner != null

        // The click lambdas send events back into this view model. An image click becomes
        // ImageUrlClick, and a card click becomes ResendMessageEvent with the card's id, which
        // eventToResults then handles like any other event.
        val uiMessages = chatTransformer.getMessages(
            messages = messages,
            bannerText = communicationPreferenceBanner,
            customerName = customerName,
            isConnectText = topBannerVisible,
            isInspectedItemCaptureNeeded = bannerVisible,
            imageUrlClick = { url -> processInput(ChatEvent.ImageUrlClick(url)) },
            cardClick = { id -> processInput(ChatEvent.ResendMessageEvent(id)) }
        )

        // Only chatMessages inside uiState is replaced. Title, footerText and the other uiState
        // fields keep their values.
        return this.copy(
            uiState = uiState.copy(
                chatMessages = uiMessages
            )
        )
    }

    /**
     * Whether any of the given templates has the same text as one of the messages.
     */
    fun containsTemplateMessages(messages: List<ChatMessage>, templates: List<ChatTemplate>?): Boolean {
        // Null templates and an empty template list both give false. Texts must match exactly, so
        // a template "Hi!" matches a message "Hi!" but not "Hi".
        return templates?.any { template ->
            messages.any { message -> message.message == template.message }
        } ?: false
    }

    /**
     * concatMap keeps the effects for content results in the order the results came. Error results
     * do not change state in the reducer; this is where they are passed to
     * ChatDisabledErrorMapper.
     */
    override fun resultsToEffects(result: Observable<ISLce<ChatResult>>): Observable<ChatEffect> {
        return Observable.mergeArray(
            result.ofType<ISLce.Content<ChatResult>>()
                .concatMap(ResultsToEffectsMapper),
            result.ofType<ISLce.Error<ChatResult>>()
                .concatMap(ChatDisabledErrorMapper(this))
        )
    }

    /**
     * The time-spent event is built from a split of the session timer and tracked before
     * super.onCleared runs.
     */
    override fun onCleared() {
        with(chatAnalytics) {
            legacyAnalyticsApi.track(
                timeSpentBuilder
                    .with(currentSessionTimer.split())
            )
        }
        super.onCleared()
    }
}
