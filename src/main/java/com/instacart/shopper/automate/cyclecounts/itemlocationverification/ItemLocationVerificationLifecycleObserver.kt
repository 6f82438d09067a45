/*
 * Runs a two-step verification screen: the shopper scans a location first, then an item, and the
 * screen reflects the view model's progress. The observer builds an activity-scoped view model and
 * sets up everything in onCreate. It renders each viewState onto the binding, and it opens an
 * activity for each GoTo effect. User events go through the throttled relay into processInput. The
 * navigation icon and the back press both send LeaveAuditing through that relay. All subscriptions
 * share one CompositeDisposable, which is tied to the activity's ON_DESTROY event.
 */
package com.instacart.shopper.automate.cyclecounts.itemlocationverification

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.instacart.design.R
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.icon.R as IconR
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.progress.TimelineStepView
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.automate.cyclecounts.impl.R as CycleCountR
import com.instacart.shopper.automate.cyclecounts.impl.databinding.ActivityItemLocationVerificationBinding
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.data.wms.cycle_count.ItemLocationValidationState
import com.instacart.shopper.ids.shopper.R as ShopperIdsR
import com.instacart.shopper.ids.shopper.item.legacy.FulfillmentItemView
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.telvaren.coreui.design.Source
import com.telvaren.coreui.design.SquareImage
import com.telvaren.coreui.extensions.getString
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The binding is taken as the generic ViewBinding type and cast when the object is built. The cast
 * fails at construction if the caller passes any other binding.
 */
class ItemLocationVerificationLifecycleObserver(
    val activity: ComponentActivity,
    binding: ViewBinding,
    val intentProvider: DefaultIntentProvider,
    isViewModelFactory: ISViewModelFactory<ItemLocationVerificationVM>
) : DefaultLifecycleObserver {
    // Activity-scoped view model stored under a fixed key
    val viewModel: ItemLocationVerificationVM = ViewModelProvider(
        activity.viewModelStore,
        isViewModelFactory,
        activity.defaultViewModelCreationExtras
    ).get(
        "com.instacart.telvaren.v2.ext.ViewModelProvider:" + ItemLocationVerificationVM::class.java.canonicalName,
        ItemLocationVerificationVM::class.java
    )

    /**
     * This single container holds the state, effect and event subscriptions made in onCreate. It
     * is handed to LifecycleDisposable with ON_DESTROY, so its lifetime follows the activity
     * rather than this observer.
     */
    val disposables = CompositeDisposable().also {
        LifecycleDisposable(activity, Lifecycle.Event.ON_DESTROY, it)
    }
    /**
     * A PublishRelay does not buffer. Events accepted before the subscription in onCreate reaches
     * the view model are lost, and an error in one consumer never terminates the relay itself.
     */
    val eventRelay = PublishRelay.create<ItemLocationVerificationEvent>()
    /**
     * An unchecked cast. A different ViewBinding throws ClassCastException here, during
     * construction.
     */
    val binding = binding as ActivityItemLocationVerificationBinding

    /**
     * Each call adds a fresh set of subscriptions and another back callback. Running it more than
     * once per activity would double-render and double-send events.
     */
    override fun onCreate(owner: LifecycleOwner) {
        binding.topNavBar.apply {
            setCollapsed(true)
            setNavigationIcon(Icons.ArrowLeft)
            setNavigationOnClickListener {
                eventRelay.accept(ItemLocationVerificationEvent.LeaveAuditing())
            }
        }

        // This is only the style before the first state arrives. Each validation branch below sets
        // the style again.
        binding.footer.button.setStyle(Button.Style.SECONDARY)

        // States are moved to the main thread because every branch touches views. After onError
        // the subscription ends, so the screen stops updating until it is recreated.
        viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    activity.showIDSError(it)
                },
                onNext = { state ->
                    binding.loading.isVisible = state.isLoading
                    binding.footer.button.setLoading(state.isLoading)

                    val showCycleCountItem = state.cycleCountItem != null

                    binding.location.isVisible = showCycleCountItem
                    binding.product.isVisible = showCycleCountItem
                    binding.divider.isVisible = showCycleCountItem
                    binding.infoRow.isVisible = !showCycleCountItem
                    if (state.cycleCountItem != null) {
                        // A null location still shows the chip, with an empty name and a white
                        // tint.
                        val location = state.cycleCountItem.location
                        binding.location.text = location?.name ?: ""
                        ViewCompat.setBackgroundTintList(
                            binding.location,
                            ColorStateList.valueOf(location?.color ?: Color.WHITE)
                        )

                        // The reason text is resolved every time, but it appears only when
                        // auditReason is not Text.EMPTY.
                        val reason = state.auditReason.asText(binding.product)
                        val labels = listOf(
                            FulfillmentItemView.LabelLayout.DynamicLabel(
                                label = reason,
                                icon = IconResourceImpl(IconR.drawable.ds_status_issue),
                                color = ResourceColor(R.color.ds_brand_highlight_regular)
                            )
                        )

                        // When product is null, the image URL, title and subtitle fall back to
                        // empty strings. The placeholder drawable then stands in for the image.
                        binding.product.setConfiguration(
                            FulfillmentItemView.RenderModel(
                                image = SquareImage(
                                    source = Source.Network(
                                        url = state.cycleCountItem.product?.imageUrl ?: "",
                                        placeholder = PickingUtilsR.drawable.picking_item_image_placeholder
                                    ),
                                    dimension = ShopperIdsR.dimen.fulfillment_item_image_size
                                ),
                                title = state.cycleCountItem.product?.displayName ?: "",
                                subtitle = state.cycleCountItem.product?.displaySize ?: "",
                                dynamicLabels = if (state.auditReason == Text.EMPTY) {
                                    // An empty audit reason means no dynamic label rather than a
                                    // blank one.
                                    emptyList()
                                } else {
                                    labels
                                }
                            )
                        )
                    } else {

                        // Without a cycle count item, the product, location and divider are
                        // hidden. The info row shows the fixed custom audit text instead.
                        val rowBuilder = RowBuilder(
                            leadingLabelStyle = R.style.ds_body_large_1,
                            trailingLabelStyle = R.style.ds_body_large_2
                        )
                        rowBuilder.leading(
                            rowBuilder.label(
                                text = activity.resources.getString(CycleCountR.string.custom_audit_info),
                                fontStyle = R.attr.ds_font_regular
                            )
                        )
                        // The row has only a leading label, so it is built with an empty string
                        // argument.
                        binding.infoRow.setConfiguration(rowBuilder.build(""))
                    }

                    binding.run {
                        // The when covers all three validation states. Each branch sets the title,
                        // both timeline steps, the dimming of the item step and the footer button
                        // together, so no view keeps a value from a previous state.
                        when (state.validationState) {
                            // Nothing is scanned yet. The item step is dimmed to 0.4 alpha, and
                            // the secondary footer offers manual barcode entry.
                            ItemLocationValidationState.NONE_VALIDATED -> {
                                topNavBar.setTitle(CycleCountR.string.item_location_verification_scan_location)

                                updateLocationValidationState(validated = false)
                                updateItemValidationState(validated = false)

                                // Dims the item step until the location is verified.
                                scanItemStep.alpha = 0.4f

                                footer.button.setStyle(Button.Style.SECONDARY)
                                footer.button.setButtonText(
                                    root.getString(CycleCountR.string.item_location_verification_enter_barcode_manually)
                                )
                            }

                            // The location is verified, so the item step returns to full opacity.
                            // The footer changes to the "can't scan item" action.
                            ItemLocationValidationState.LOCATION_VALIDATED -> {
                                topNavBar.setTitle(CycleCountR.string.item_location_verification_scan_item)

                                updateLocationValidationState(validated = true)
                                updateItemValidationState(validated = false)

                                scanItemStep.alpha = 1f

                                footer.button.setStyle(Button.Style.SECONDARY)
                                footer.button.setButtonText(
                                    root.getString(CycleCountR.string.item_location_verification_cant_scan_item)
                                )
                            }

                            // The title stays on the scan-item text, as in LOCATION_VALIDATED.
                            // Only this state makes the footer primary, showing the
                            // count-inventory action.
                            ItemLocationValidationState.ALL_VALIDATED -> {
                                topNavBar.setTitle(CycleCountR.string.item_location_verification_scan_item)

                                updateLocationValidationState(validated = true)
                                updateItemValidationState(validated = true)

                                scanItemStep.alpha = 1f

                                footer.button.setStyle(Button.Style.PRIMARY)
                                footer.button.setButtonText(
                                    root.getString(CycleCountR.string.item_location_verification_count_inventory)
                                )
                            }
                        }
                    }
                }
            )
            .addTo(disposables)

        // Only GoTo effects cause action here. Any other effect type is received and ignored.
        viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    activity.showIDSError(it)
                },
                onNext = { effect ->
                    if (effect is ItemLocationVerificationEffect.GoTo) {
                        // The route becomes an Intent through intentProvider. The current activity
                        // is left on the back stack.
                        activity.startActivity(intentProvider.intentFor(effect.route))
                    }
                }
            )
            .addTo(disposables)

        // throttleFirst passes the first event and then drops others for 500 ms, timed on the io
        // scheduler. For example, taps at 0, 200 and 600 ms let through only the events at 0 and
        // 600 ms.
        eventRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe(
                { viewModel.processInput(it) },
                { activity.showIDSError(it) }
            )
            .addTo(disposables)

        // The callback is registered enabled and with no lifecycle owner. A back press therefore
        // no longer finishes the activity by default; leaving is decided by the view model's
        // handling of LeaveAuditing.
        activity.onBackPressedDispatcher.addCallback {
            // Goes through the same throttle as the navigation icon, so a back press and an icon
            // tap within 500 ms send a single LeaveAuditing.
            eventRelay.accept(ItemLocationVerificationEvent.LeaveAuditing())
        }
    }

    /**
     * Renders the closing (END) timeline step. When validated, it shows the verified title, the
     * Confirm icon, a success-colored step and a grayscale_00 icon. Otherwise it shows the Barcode
     * icon on a gray step with the default icon fill.
     */
    fun updateItemValidationState(validated: Boolean) {
        binding.scanItemStep.setConfiguration(
            TimelineStepView.RenderModel(
                title = Text.fromResource(
                    if (validated) {
                        CycleCountR.string.item_location_verification_scan_item_verified
                    } else {
                        CycleCountR.string.item_location_verification_scan_item
                    }
                ),
                stepType = TimelineStepView.StepType.END,
                stepColor = ResourceColor(
                    if (validated) {
                        R.color.ds_system_success_regular
                    } else {
                        R.color.ds_system_grayscale_20
                    }
                ),
                stepIcon = if (validated) Icons.Confirm else Icons.Barcode,
                stepIconColor = ResourceColor(
                    if (validated) {
                        R.color.ds_system_grayscale_00
                    } else {
                        IconR.color.ds_icon_fill
                    }
                ),
                description = null
            )
        )
    }

    /**
     * Mirrors updateItemValidationState for the opening (START) step. When unverified it uses the
     * Scan icon instead of Barcode.
     */
    fun updateLocationValidationState(validated: Boolean) {
        binding.scanLocationStep.setConfiguration(
            TimelineStepView.RenderModel(
                title = Text.fromResource(
                    if (validated) {
                        CycleCountR.string.item_location_verification_scan_location_verified
                    } else {
                        CycleCountR.string.item_location_verification_scan_location
                    }
                ),
                stepType = TimelineStepView.StepType.START,
                stepColor = ResourceColor(
                    if (validated) {
                        R.color.ds_system_success_regular
                    } else {
                        R.color.ds_system_grayscale_20
                    }
                ),
                stepIcon = if (validated) Icons.Confirm else Icons.Scan,
                stepIconColor = ResourceColor(
                    if (validated) {
                        R.color.ds_system_grayscale_00
                    } else {
                        IconR.color.ds_icon_fill
                    }
                ),
                description = null
            )
        )
    }
}
