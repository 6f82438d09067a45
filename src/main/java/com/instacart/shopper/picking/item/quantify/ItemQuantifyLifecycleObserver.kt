/*
 * Builds and drives the item quantify screen for the ComponentActivity whose lifecycle it
 * observes. onCreate inflates the layout, wires the top bar and chat item, and subscribes to the
 * view model's state and effects and to picking-flow completion. Typed quantity and weight become
 * events for ItemQuantifyVM, whose view states are rendered onto the binding and whose effects
 * finish the screen, show sheets, start flows or return to picking. Every subscription observes on
 * the main thread and goes into the injected CompositeDisposable, and onCreate must run before
 * anything reads the binding or the digital scales sheet.
 */
package com.instacart.shopper.picking.item.quantify

import android.content.Intent
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.core.view.isVisible
import com.instacart.design.compose.atoms.text.Text as ComposeText
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.inputs.Validity
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.ids.compose.sheet.ComposeViewSheet
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_quantifyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.item.view.OrderItemData
import com.instacart.shopper.picking.ui.components.PickingItemWarningMessageView
import io.reactivex.rxjava3.functions.BiFunction
import android.view.LayoutInflater

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.instacart.design.atoms.Text
import com.instacart.design.bindings.InputTextChangesObservable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheet
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.communication.chat.addChatMenuItem
import com.instacart.shopper.core.utils.android.ext.hideKeyboard
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.flows.navigation.core.NavigationEffect
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationLifecycleObserver
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.item.quantify.impl.R
import com.instacart.shopper.picking.item.quantify.impl.databinding.ActivityItemQuantifyBinding
import com.instacart.shopper.picking.utils.OrderItemActionSelector
import com.instacart.shopper.picking.utils.OrderItemChangeData
import com.instacart.shopper.system_notices.SystemMessageNotifier
import com.instacart.shopper.topnav.badged.menu_items.BadgedMenuItemController
import com.instacart.shopper.topnav.badged.menu_items.MenuBatchId

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Named

/**
 * Holds no screen state of its own beyond the binding and two sheet references; everything shown
 * comes from ItemQuantifyVM, and user actions go back to it through processInput.
 */
internal class ItemQuantifyLifecycleObserver(
    @Named("replacement_item") private val replacementItem: ISItem?,
    private val viewModel: ItemQuantifyVM,
    private val chatController: BadgedMenuItemController<MenuBatchId>,
    private val disposables: CompositeDisposable,
    private val batchId: Long,
    private val orientations: OrientationsImpl,
    private val router: PickingUtilRouterImpl,
    private val systemNotifier: SystemMessageNotifier,
    private val intentProvider: DefaultIntentProvider,
    private val sourcedImagesOrientationLauncher: ActivityResultLauncher<Intent>,
    private val pickingFlowNavigationVM: PickingFlowNavigationVM,
    private val pickingFlowNavigationLifecycleObserver: PickingFlowNavigationLifecycleObserver,
    private val orderItemActionSelector: OrderItemActionSelector
) : DefaultLifecycleObserver {

    /**
     * Set only in onCreate; showBottomSheet or any handler reaching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityItemQuantifyBinding
    /**
     * Built at the end of onCreate, so a ShowDigitalScalesBottomSheet effect arriving before then
     * is skipped by the safe call instead of failing.
     */
    private var digitalScalesBottomSheet: ConfirmationSheet? = null

    /**
     * The steps run in order: the layout is set and the binding stored before any subscription, so
     * the handlers that read the binding never see it unset.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // The owner must be a ComponentActivity; any other LifecycleOwner makes this cast throw.
        owner as ComponentActivity
        owner.enableEdgeToEdgeShopper()

        // The lifecycle brings a newly added observer up to the current state, so the navigation
        // observer receives this same creation event.
        owner.lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

        val inflater = LayoutInflater.from(owner)
        val binding = ActivityItemQuantifyBinding.inflate(inflater)
        this.binding = binding
        owner.setContentView(binding.root)
        binding.root.systemBarsPaddingWithImePadding()
        binding.topNavBar.apply {
            isCollapsed = true
            navigationIcon = Icons.Close
            setNavigationOnClickListener { viewModel.processInput(QuantifyEvent.Back()) }
        }

        // The chat item is tied to this batch, and its subscriptions share the screen's
        // disposables.
        val menuChatItem = binding.topNavBar.addChatMenuItem()
        val menuBatchId = MenuBatchId(batchId)
        chatController.hookUpMenuItem(menuChatItem, disposables, menuBatchId)

        // Each state is rendered in full by viewStateHandler on the main thread, as the views
        // require.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = viewStateErrorHandler(owner),
                onNext = viewStateHandler(owner, binding)
            )
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = viewEffectsErrorHandler(owner),
                onNext = viewEffectsHandler(owner, binding)
            )
            .addTo(disposables)

        // Only FlowCompleted effects pass the filter; other navigation effects are left to the
        // navigation observer.
        pickingFlowNavigationVM.viewEffects
            .ofType(NavigationEffect.FlowCompleted::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = flowCompletedErrorHandler,
                onNext = flowCompletedHandler()
            )
            .addTo(disposables)

        // A decimal comma is accepted as well as a decimal point; unparsable input maps to -1
        val quantityChanges = InputTextChangesObservable(binding.quantifyQuantityInput)
            .map { it.toString().replace(",", ".").toIntOrNull() ?: -1 }
        // Weight keeps decimals, so "2,5" becomes 2.5, while empty or unparsable text such as
        // "abc" becomes -1.0.
        val weightChanges = InputTextChangesObservable(binding.quantifyWeightInput)
            .map { it?.toString()?.replace(",", ".")?.toDoubleOrNull() ?: -1.0 }

        // ScreenLoad goes first in the merge; combineLatest then emits only once both inputs have
        // emitted, and afterwards on every change of either, pairing it with the other's latest
        // value, e.g. quantity "3" and weight "2,5" give QuantityWeightUpdate(3, 2.5).
        Observable.mergeArray<QuantifyEvent>(
            Observable.just(QuantifyEvent.ScreenLoad()),
            Observable.combineLatest(quantityChanges, weightChanges, quantityWeightCombiner)
        )   .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = quantityWeightErrorHandler(owner),
                onNext = quantityWeightHandler(viewModel)
            ).addTo(disposables)

        // Confirming runs an empty action and so only dismisses the sheet, closing sends Back to
        // the view model, and since outside touches do not dismiss it the shopper must choose one
        // of the two.
        digitalScalesBottomSheet = ConfirmationSheetBuilder().apply {
            description = Label(Text.fromResource(R.string.itemQuantify_digitalScalesSheetSubtitle))
            confirmAction(Label(Text.fromResource(R.string.itemQuantify_digitalScalesSheetButtonOkay))) {}
            closeLabel = Label(Text.fromResource(R.string.itemQuantify_digitalScalesSheetButtonBack))
            closeAction = { viewModel.processInput(QuantifyEvent.Back()) }
            title = Label(Text.fromResource(R.string.itemQuantify_digitalScalesSheetTitle))
            dismissOnOutsideTouch = false
        }.build()
    }

    // The code owner's team logger when one is registered, else the default logger.
    private val logger: Logger
        get() {
            // Read on every access of the getter, so each log call looks the team logger up again.
            val team = Codeowner_sharedshopper_picking_item_quantifyimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    // The sheet last handed to the modal view, so an unchanged state does not open it again.
    private var shownSheetDelegate: SheetDelegate? = null

    // Stream errors are logged and shown to the shopper.
    private fun viewStateErrorHandler(owner: ComponentActivity): (Throwable) -> Unit = { error ->
        logger.e(error, "Item quantify view state error")
        owner.showIDSError(error)
    }

    /**
     * Like the view state handler, these errors are both logged and shown to the shopper.
     */
    private fun viewEffectsErrorHandler(owner: ComponentActivity): (Throwable) -> Unit = { error ->
        logger.e(error, "Item quantify view effects error")
        owner.showIDSError(error)
    }

    private fun quantityWeightErrorHandler(owner: ComponentActivity): (Throwable) -> Unit = { error ->
        logger.e(error, "Item quantify input error")
        owner.showIDSError(error)
    }

    /**
     * Unlike the other handlers this one has no activity to hand, so completion errors are only
     * logged.
     */
    private val flowCompletedErrorHandler: (Throwable) -> Unit = { error ->
        logger.e(error, "Item quantify flow completion error")
    }

    // A picking flow started from this screen reports its completion to the view model.
    private fun flowCompletedHandler(): (NavigationEffect.FlowCompleted) -> Unit = { effect ->
        viewModel.processInput(QuantifyEvent.PickingFlowCompleted(effect.flowType, effect.data))
    }

    /**
     * Pairs the latest parsed quantity and weight into one update event for the view model.
     */
    private val quantityWeightCombiner: BiFunction<Int, Double, QuantifyEvent> =
        BiFunction { quantity, weight -> QuantifyEvent.QuantityWeightUpdate(quantity, weight) }

    /**
     * Forwards each merged input event unchanged; the view model argument is the same instance
     * held in the field.
     */
    private fun quantityWeightHandler(viewModel: ItemQuantifyVM): (QuantifyEvent) -> Unit = { event ->
        viewModel.processInput(event)
    }

    // The amounts as typed; a decimal comma counts as a point and unparsable text as -1.
    private fun confirmEvent(binding: ActivityItemQuantifyBinding): QuantifyEvent.ConfirmButtonClicked =
        QuantifyEvent.ConfirmButtonClicked(
            quantity = binding.quantifyQuantityInput.text?.toString()?.replace(",", ".")?.toDoubleOrNull() ?: -1.0,
            weight = binding.quantifyWeightInput.text?.toString()?.replace(",", ".")?.toDoubleOrNull() ?: -1.0,
        )

    /**
     * Runs for every emitted state and sets every view from it, so whatever the previous state
     * left behind is overwritten rather than patched.
     */
    private fun viewStateHandler(owner: ComponentActivity, binding: ActivityItemQuantifyBinding): (QuantifyViewState) -> Unit = { state ->
        val resources = owner.resources
        val uiState = state.uiState
        binding.topNavBar.setTitle(uiState.dynamicContent.screenTitle.asText(binding.topNavBar))

        binding.quantifyQuantityGroup.isVisible = state.hasQuantityInput
        binding.quantifyWeightGroup.isVisible = state.hasWeightInput
        binding.quantifyQuantitySection.setSection(
            Section.C(resources.getString(com.instacart.shopper.picking.item.quantify.R.string.quantify_quantity))
        )
        binding.quantifyWeightSection.setSection(
            Section.C(resources.getString(com.instacart.shopper.picking.item.quantify.R.string.quantify_weight))
        )

        // The baseline amounts follow the inputs; a suggestion with a message marks its input.
        binding.quantifyQuantityInput.endText = uiState.quantityInputEndText.asText(binding.quantifyQuantityInput).toString()
        binding.quantifyQuantityInput.forceValidity(
            state.quantitySuggestion.vetSuggestion()?.let { Validity.Error(it.getString(resources, state.weightUnit)) }
        )
        binding.quantifyWeightInput.endText = uiState.weightInputEndText.asText(binding.quantifyWeightInput).toString()
        binding.quantifyWeightInput.isEnabled = uiState.enableWeightInput
        binding.quantifyWeightInput.filters = listOf(uiState.weightInputFilter)
        binding.quantifyWeightInput.forceValidity(
            state.weightSuggestion.vetSuggestion()?.let { Validity.Error(it.getString(resources, state.weightUnit)) }
        )
        binding.quantityHintText.isVisible = uiState.quantityInputHintText != null
        binding.quantityHintText.setContent(true) {
            // The hint is composed only when the state holds text; otherwise the emptied, hidden
            // view shows nothing.
            uiState.quantityInputHintText?.let { ComposeText(text = it, style = TextStyleSpec.AccentRegular) }
        }
        binding.weightHintText.isVisible = uiState.weightInputHintText != null
        binding.weightHintText.setContent(true) {
            uiState.weightInputHintText?.let { ComposeText(text = it, style = TextStyleSpec.AccentRegular) }
        }

        binding.scaleItemInfo.isVisible = state.showScaleItemInfo
        if (state.showScaleItemInfo) {
            // The row is configured only while visible, so a hidden row keeps its last
            // configuration untouched.
            binding.scaleItemInfo.setConfiguration(
                RowBuilder(com.instacart.design.R.style.ds_body_large_1, com.instacart.design.R.style.ds_body_large_2).apply {
                    leading(
                        resources.getString(com.instacart.shopper.picking.item.quantify.R.string.quantify_scale_item_info),
                        Row.LeadingOption.Icon(Icons.Information)
                    )
                }.build("")
            )
        }

        // The original item is listed under its own title only when the screen gives one, as in
        // the replacement flows; the picked item follows it.
        val orderItem = state.orderItem
        val originalItemTitle = uiState.dynamicContent.originalItemSectionTitle.asText(binding.quantifyOriginalItemRowSection)
        val showOriginalItem = orderItem != null && originalItemTitle.isNotEmpty()
        binding.quantifyOriginalItemRowSection.isVisible = showOriginalItem
        binding.quantifyOriginalItemRow.isVisible = showOriginalItem
        binding.quantifyOriginalItemDivider.isVisible = showOriginalItem
        binding.quantifyReplacementItemRowSection.isVisible = showOriginalItem
        binding.quantifyReplacementItemDivider.isVisible = showOriginalItem
        if (orderItem != null && showOriginalItem) {
            // Titled with the screen's own section title, which is what makes the original item
            // block visible.
            binding.quantifyOriginalItemRowSection.setConfiguration(
                RowBuilder(com.instacart.design.R.style.ds_title_medium, com.instacart.design.R.style.ds_body_large_2).apply {
                    leading(originalItemTitle)
                }.build("")
            )
            // The anchor quantity, when present, is shown in place of the item's own weight text.
            binding.quantifyOriginalItemRow.withOrderItem(
                OrderItemData(orderItem),
                weightOverride = uiState.originalItemAnchorQuantity?.asText(binding.quantifyOriginalItemRow)
            )
            // The second heading takes a fixed string resource, unlike the original item heading,
            // which comes from the screen content.
            binding.quantifyReplacementItemRowSection.setConfiguration(
                RowBuilder(com.instacart.design.R.style.ds_title_medium, com.instacart.design.R.style.ds_body_large_2).apply {
                    leading(resources.getString(R.string.text_quantity_replacement_item_title))
                }.build("")
            )
        }
        binding.quantifyReplacementCompose.isVisible = uiState.pickedItemSpec != null
        binding.quantifyReplacementCompose.setContent(true) {
            // The picked item is composed from its spec whenever one is present, independently of
            // whether the original item block shows.
            uiState.pickedItemSpec?.let { FulfillmentItem(it) }
        }
        binding.quantifyPartialReplacementInformation.isVisible = uiState.partialReplacementInformationSpec != null
        binding.quantifyPartialReplacementInformation.setContent(true) {
            // Shown only for states carrying partial replacement information.
            uiState.partialReplacementInformationSpec?.let { PickingItemWarningMessageView(it) }
        }

        // Submitting reads both inputs at the moment of the click.
        binding.quantifySubmitButton.setContent(true) {
            // Loading and enabled come from the rendered state, while onClick reads the inputs
            // only when pressed, so the confirm event holds what is typed at that moment even if
            // no new state has arrived.
            Button(
                spec = ButtonSpec(
                    text = uiState.dynamicContent.buttonText,
                    onClick = { viewModel.processInput(confirmEvent(binding)) },
                    loading = state.isSubmitting,
                    enabled = state.isSubmitEnabled,
                    type = ButtonType.Primary,
                )
            )
        }

        uiState.sheetDelegate?.takeIf { it !== shownSheetDelegate }?.let {
            // Compared by identity: re-emitting the same delegate instance does nothing, while a
            // new instance, even an equal one, opens the sheet again.
            shownSheetDelegate = it
            showBottomSheet(it)
        }
    }

    /**
     * Effects are one-shot actions; unlike states, replaying one would repeat the navigation or
     * message it triggers.
     */
    private fun viewEffectsHandler(owner: ComponentActivity, binding: ActivityItemQuantifyBinding): (QuantifyEffect) -> Unit = { effect ->
        when (effect) {
            is QuantifyEffect.Back -> owner.finish()
            is QuantifyEffect.Error -> owner.showIDSError(effect.error)
            is QuantifyEffect.Finish -> {
                // The result is set before finishing so the calling screen receives RESULT_OK.
                owner.setResult(Activity.RESULT_OK)
                owner.finish()
            }
            is QuantifyEffect.Load -> {
                // A weight read from the scan fills the weight input; focus goes to the first
                // input the item asks for.
                effect.itemWeight?.let { binding.quantifyWeightInput.setText(it) }
                when {
                    // The first matching branch wins, so when both inputs exist the quantity input
                    // takes focus.
                    effect.hasQuantityInput -> binding.quantifyQuantityInput.focusAndShowKeyboard()
                    effect.hasWeightInput -> binding.quantifyWeightInput.focusAndShowKeyboard()
                }
            }
            is QuantifyEffect.ShowDigitalScalesBottomSheet -> digitalScalesBottomSheet?.show(owner)
            is QuantifyEffect.NavigateToSourcedImageOrientation ->
                sourcedImagesOrientationLauncher.launch(intentProvider.intentFor(effect.route))
            is QuantifyEffect.ShowSourcedImageOrientationEffect -> showBottomSheet(effect.sheetDelegate)
            // Back to the picking list, then the change message for the picked item.
            is QuantifyEffect.GoToPicking -> router.showBatchPickingActivity(owner, effect.batchId, effect.deliveryId, null)
                .andThen(OrderItemChangeCompletable(effect))
                .subscribeBy(onError = { logger.w(it) })
                .addTo(disposables)
            is QuantifyEffect.StartFlow -> pickingFlowNavigationVM.processInput(
                NavigationEvent.StartFlow(
                    itemIdentifier = effect.itemIdentifier,
                    flowType = effect.flowType,
                    onItemFound = null,
                    pickedItem = replacementItem,
                )
            )
            is QuantifyEffect.ShowOrientation -> orientations.show(owner, effect.orientationId)
        }
    }

    /**
     * Wraps the shared sheet composable so the modal view's content lambda can compose it.
     */
    @Composable
    private fun bottomSheetContent(delegate: SheetDelegate) {
        // Renders whatever the delegate describes; this observer keeps no other sheet state.
        ComposeViewSheet(delegate)
    }

    /**
     * Also called for ShowSourcedImageOrientationEffect, which does not update shownSheetDelegate,
     * so only sheets from view states are checked against repeats.
     */
    fun showBottomSheet(delegate: SheetDelegate) {
        // Reads the lateinit field once, so this throws if called before onCreate.
        val binding = binding
        // The keyboard is hidden first so it does not stay over the sheet.
        binding.root.hideKeyboard()
        // Replaces the modal view's content, so a new sheet takes the place of any one shown
        // before.
        binding.quantifyModalSheet.setContent(true) {
            bottomSheetContent(delegate)
        }
    }

    /**
     * Inner so it can reach the selector, the replacement item and the notifier held by the
     * observer.
     */
    inner class OrderItemChangeCompletable(
        private val goToPicking: QuantifyEffect.GoToPicking
    ) : CompletableSource {
        /**
         * Runs its work synchronously on subscribe, after the batch picking screen has been opened
         * by the preceding completable.
         */
        override fun subscribe(co: CompletableObserver) {
            // The work cannot be interrupted, so an empty disposable is all the observer receives.
            co.onSubscribe(Disposable.empty())
            // Any failure from the action selector or the notifier is caught and passed on through
            // onError.
            try {
            val type = with(goToPicking) {
                // The action is chosen from the order item, whether it is being replaced, whether
                // the batch is a multi-batch, and the picking type.
                orderItemActionSelector.getOrderItemAction(
                    item = orderItem,
                    isReplaced = isReplacing,
                    isMultiBatch = isMultiBatch,
                    pickingType = itemPickingType,
                )
            }
            // The injected replacement item wins; otherwise the order item's own item is reported,
            // and both may be null.
            val item = replacementItem ?: goToPicking.orderItem?.item
            val data = OrderItemChangeData(
                action = type,
                orderItem = goToPicking.orderItem,
                pickedItem = item,
                suppressCustomerNotificationCopy = goToPicking.noCustomerInteractions,
                customerHasNotificationsEnabled = goToPicking.customerHasNotificationsEnabled,
                userFirstName = goToPicking.customerFirstName,
                batchRank = goToPicking.batchRank,
            )
            // The message is sent only after the action and change data were built without error.
            systemNotifier.sendMessage(data)
            } catch (e: Throwable) {
                // The error reaches the GoToPicking subscriber, which logs it as a warning;
                // returning here keeps onComplete from following.
                co.onError(e)
                return
            }
            // Outside the try, so it runs only when nothing was caught, and an exception it throws
            // is not turned into onError.
            co.onComplete()
        }
    }
}
