/*
 * Runs the inventory count screen from the activity's lifecycle by joining its views to an
 * InventoryCountVM. On create it sets up the top bar and info row. It draws each view state,
 * handles each effect (errors, input text updates, a confirm-or-recount sheet), and sends text
 * changes and submit taps to the view model as events. Every subscription goes into one
 * CompositeDisposable tied to activity destruction. Submit taps pass through a relay throttled to
 * the first tap per 500 ms.
 */
package com.instacart.shopper.automate.cyclecounts.inventory.count

import androidx.activity.ComponentActivity
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.instacart.design.R
import com.instacart.design.atoms.Text
import com.instacart.design.bindings.InputTextChangesObservable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.RowBuilder
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.view.ViewUtils
import com.instacart.shopper.automate.cyclecounts.impl.R as CycleCountsR
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityInventoryCountBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class InventoryCountLifecycleObserver(
    private val activity: ComponentActivity,
    binding: ViewBinding,
    viewModelFactory: ISViewModelFactory<InventoryCountVM>,
) : DefaultLifecycleObserver {

    /**
     * The view model comes from the activity's ViewModelStore under an explicit key of a fixed
     * prefix plus the class's canonical name. It survives configuration changes, and any provider
     * on the same store using that key and class gets this same instance.
     */
    private val viewModel: InventoryCountVM = ViewModelProvider(
        activity.viewModelStore,
        viewModelFactory,
        activity.defaultViewModelCreationExtras
    )[
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + InventoryCountVM::class.java.canonicalName,
        InventoryCountVM::class.java
    ]

    // Disposed when the activity is destroyed
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * Only submit taps go through this relay. A PublishRelay never emits errors or completes, so
     * its throttled subscription stays alive until disposal.
     */
    private val eventRelay = PublishRelay.create<InventoryCountEvent>()

    /**
     * The constructor takes a general ViewBinding, but this cast means any binding other than
     * ActivityInventoryCountBinding fails when the object is built.
     */
    private val binding = binding as ActivityInventoryCountBinding

    override fun onCreate(owner: LifecycleOwner) {
        // The back arrow goes through the back-pressed dispatcher, so any registered back
        // callbacks run the same as for the system back button.
        binding.topNavBar.apply {
            setCollapsed(true)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }

        // Each state is rendered on the main thread. While loading, the content is made invisible,
        // which keeps its layout space, and the spinner is shown. A quantity is truncated to an
        // Int for the plural inset text, so 4.9 shows the string for 4, and a null quantity clears
        // the inset.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = activity::showIDSError,
                onNext = { state ->
                    binding.content.isInvisible = state.isLoading
                    binding.inventoryLoading.isGone = !state.isLoading
                    binding.inventoryCountButton.apply {
                        setLoading(state.isLoading)
                        isEnabled = state.submitEnabled
                    }

                    state.cycleCountItem?.let { item ->
                        val source = Source.Network(
                            item.product?.imageUrl ?: "",
                            PickingUtilsR.drawable.picking_item_image_placeholder
                        )
                        val image = SquareImage(source, R.dimen.ds_space_48pt)

                        // Missing product fields become empty strings, and a missing image URL
                        // still gets the placeholder drawable. The item view is updated only when
                        // cycleCountItem is non-null, so a state without it leaves the last item
                        // shown.
                        val renderModel = FulfillmentItemView.RenderModel(
                            image = image,
                            title = item.product?.displayName ?: "",
                            subtitle = item.product?.displaySize ?: "",
                        )
                        binding.inventoryCountItem.setConfiguration(renderModel)
                    }

                    val insetText = state.quantity?.toInt()?.let { quantity ->
                        activity.resources.getQuantityString(
                            CycleCountsR.plurals.plural_cycle_count_units,
                            quantity,
                            quantity
                        )
                    }
                    binding.inventoryCountButton.setInsetText(insetText)
                }
            )
            .addTo(disposables)

        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = activity::showIDSError,
                onNext = { effect ->
                    when (effect) {
                        is InventoryCountEffect.Error -> {
                            // An Error effect with a null error shows nothing.
                            effect.error?.let { activity.showIDSError(it) }
                        }

                        is InventoryCountEffect.UpdateInputUnits -> {
                            // Units are truncated to a whole number, so 7.0 shows "7" and 7.6
                            // shows "7". Null units empty the field.
                            binding.inventoryCountInput.text = effect.units?.toInt()?.toString() ?: ""
                        }

                        is InventoryCountEffect.ConfirmUnitsCount -> {
                            // Truncated only for choosing the plural form and its number. The
                            // events below carry the original effect.units unchanged.
                            val units = effect.units.toInt()

                            ConfirmationSheetBuilder().apply {
                                title = Label(text = Text.fromResource(CycleCountsR.string.inventory_count_invalid_units_confirm_title))
                                description = Label(text = Text.fromResource(CycleCountsR.string.inventory_count_invalid_units_confirm_msg))
                                closeLabel = Label(text = Text.value(activity.resources.getQuantityString(CycleCountsR.plurals.plural_cycle_count_units_confirm, units, units)))
                                // Confirming the sheet asks the view model for a recount. The
                                // close label states the entered count, which is the path for
                                // accepting it.
                                confirmAction(Label(text = Text.fromResource(CycleCountsR.string.inventory_count_recount_inventory))) {
                                    viewModel.processInput(InventoryCountEvent.RecountInventory(effect.units))
                                }
                                // UnitsConfirmed is sent only when the close callback's Boolean is
                                // false. When it is true, closing sends no event.
                                closeAction = {
                                    if (!it) viewModel.processInput(InventoryCountEvent.UnitsConfirmed(effect.units))
                                }
                                dismissOnOutsideTouch = true
                            }.build().show(activity)
                        }
                    }
                }
            )
            .addTo(disposables)

        // throttleFirst passes the first Submit and drops any others within the next 500 ms, timed
        // on the io scheduler, so a double tap submits once.
        eventRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(
                viewModel::processInput,
                { activity.showIDSError(it) }
            )
            .addTo(disposables)

        // skipInitialValue keeps the field's current text from being sent at subscription.
        // distinctUntilChanged drops an event that equals the one just before it.
        InputTextChangesObservable(binding.inventoryCountInput)
            .skipInitialValue()
            .map { InventoryCountEvent.UnitsChanged(it.toString()) }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = activity::showIDSError,
                onNext = viewModel::processInput
            )
            .addTo(disposables)

        binding.inventoryCountInput.focusAndShowKeyboard()

        ViewUtils.setOnClick(binding.inventoryCountButton) {
            // The field text is parsed as a Double, so "12" submits 12.0. A null text submits 0.0.
            val units = binding.inventoryCountInput.text?.toString()?.toDouble() ?: 0.0
            eventRelay.accept(InventoryCountEvent.Submit(units))
        }

        // The info row has only a leading label, the information string in the regular font style.
        binding.infoRow.setConfiguration(
            RowBuilder(
                leadingLabelStyle = R.style.ds_body_large_1,
                trailingLabelStyle = R.style.ds_body_large_2,
            ).apply {
                leading(
                    label = label(
                        text = activity.getString(CycleCountsR.string.inventory_count_information),
                        fontStyle = R.attr.ds_font_regular
                    )
                )
            }.build("")
        )
    }
}
