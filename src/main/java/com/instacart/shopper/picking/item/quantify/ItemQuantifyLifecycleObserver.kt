package com.instacart.shopper.picking.item.quantify

import android.content.Intent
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
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import javax.inject.Named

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

    private lateinit var binding: ActivityItemQuantifyBinding
    private var digitalScalesBottomSheet: ConfirmationSheet? = null

    override fun onCreate(owner: LifecycleOwner) {
        // This observer must be attached to a ComponentActivity, or this cast throws
        // ClassCastException.
        owner as ComponentActivity
        owner.enableEdgeToEdgeShopper()

        owner.lifecycle.addObserver(pickingFlowNavigationLifecycleObserver)

        val inflater = LayoutInflater.from(owner)
        val binding = ActivityItemQuantifyBinding.inflate(inflater)
        // Kept for showBottomSheet; calling that before onCreate throws
        // UninitializedPropertyAccessException.
        this.binding = binding
        owner.setContentView(binding.root)
        binding.root.systemBarsPaddingWithImePadding()
        binding.topNavBar.apply {
            isCollapsed = true
            navigationIcon = Icons.Close
            setNavigationOnClickListener { viewModel.processInput(QuantifyEvent.Back()) }
        }

        // The badge subscription is added to the same disposables as the view streams.
        val menuChatItem = binding.topNavBar.addChatMenuItem()
        val menuBatchId = MenuBatchId(batchId)
        chatController.hookUpMenuItem(menuChatItem, disposables, menuBatchId)

        // Handlers touch views, so emissions are moved to the main thread. The subscription lives
        // as long as the shared disposables.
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

        // Only FlowCompleted effects are handled here; other navigation effects are dropped by
        // ofType.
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
        // As with quantity, "7,5" parses as 7.5, and empty or unparsable text maps to -1.0. For
        // quantity, "2,5" becomes "2.5", which fails the integer parse and also maps to -1.
        val weightChanges = InputTextChangesObservable(binding.quantifyWeightInput)
            .map { it?.toString()?.replace(",", ".")?.toDoubleOrNull() ?: -1.0 }

        // ScreenLoad is emitted first. combineLatest emits nothing until both fields have emitted
        // at least once, and after that it emits on any change to either field.
        Observable.mergeArray<QuantifyEvent>(
            Observable.just(QuantifyEvent.ScreenLoad()),
            Observable.combineLatest(quantityChanges, weightChanges, quantityWeightCombiner)
        )   .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = quantityWeightErrorHandler(owner),
                onNext = quantityWeightHandler(viewModel)
            ).addTo(disposables)

        // Built once per onCreate. Outside touches cannot dismiss it, so the user must confirm or
        // go back, and back sends the same Back event as the close icon.
        digitalScalesBottomSheet = ConfirmationSheetBuilder().apply {
            description = Label(Text.fromResource(R.string.itemQuantify_digitalScalesSheetSubtitle))
            confirmAction(Label(Text.fromResource(R.string.itemQuantify_digitalScalesSheetButtonOkay)))
            closeLabel = Label(Text.fromResource(R.string.itemQuantify_digitalScalesSheetButtonBack))
            closeAction = { viewModel.processInput(QuantifyEvent.Back()) }
            title = Label(Text.fromResource(R.string.itemQuantify_digitalScalesSheetTitle))
            dismissOnOutsideTouch = false
        }.build()
    }

    fun showBottomSheet(delegate: SheetDelegate) {
        val binding = binding
        // The keyboard is hidden first so the IME does not cover the sheet.
        binding.root.hideKeyboard()
        binding.quantifyModalSheet.setContent(true) {
            bottomSheetContent(delegate)
        }
    }

    /**
     * Each GoToPicking effect gets its own source; subscribing resolves the action and sends the
     * change message.
     */
    inner class OrderItemChangeCompletable(
        private val goToPicking: QuantifyEffect.GoToPicking
    ) : CompletableSource {
        override fun subscribe(co: CompletableObserver) {
            val type = with(goToPicking) {
                orderItemActionSelector.getOrderItemAction(
                    item = orderItem,
                    isReplaced = isReplacing,
                    isMultiBatch = isMultiBatch,
                    pickingType = itemPickingType,
                )
            }
            // An injected replacement item takes priority over the order item's own item. The
            // result is null when both are absent.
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
            systemNotifier.sendMessage(data)
        }
    }
}
