/*
 * Displays the detail cards for one batch or delivery, along with a handoff slider, a
 * device-assignment button and an optional sheet. It also turns user actions into events for
 * OrderDetailsVm. The inject method reads the batch id, delivery id and view type from the
 * launching intent, builds the component from them and fills the @Inject fields. The lifecycle
 * observer's onCreate then subscribes to the view model's viewState, which redraws the whole
 * screen, and to its viewEffects, which navigate, call, toast or finish. User input flows through
 * the events relay into viewModel.processInput. That relay subscription must exist before the
 * first LoadEvent is sent, because a PublishRelay keeps nothing for late subscribers.
 */
package com.instacart.shopper.store_status.order_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.compose.foundation.layout.fillMaxWidth
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.buttons.BaseTextButton
import com.instacart.design.compose.molecules.buttons.ButtonConfig
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.organisms.Toast
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.api.batch.BatchNudgeDisabledActivity
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.ext.addCallbackWithResult
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.compose.sheet.ComposeViewSheet
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.shopper.icon.IconResourceToIconSlot
import com.instacart.shopper.ids.proto.iconResource
import com.instacart.shopper.log.Codeowner_sharedshopper_store_statusimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.store.status.impl.databinding.ActivityOrderDetailsBinding
import com.instacart.shopper.store_status.common.DetailViewType
import com.instacart.shopper.store_status.order_details.epoxy.BagInfoEpoxyModel
import com.instacart.shopper.store_status.order_details.epoxy.BagLocationIdEpoxyModel
import com.instacart.shopper.store_status.order_details.epoxy.BagLocationsEpoxyModel
import com.instacart.shopper.store_status.order_details.epoxy.CustomerInfoEpoxyModel
import com.instacart.shopper.store_status.order_details.epoxy.DriverEpoxyModel
import com.instacart.shopper.store_status.order_details.epoxy.InfoEpoxyModel
import com.instacart.shopper.store_status.order_details.epoxy.IssueEpoxyModel
import com.instacart.shopper.store_status.order_details.epoxy.ShopperEpoxyModel
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController
import com.telvaren.fulfillment_utils.R
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxrelay3.PublishRelay
import instacart.fulfillment.public_apis.orders.order_status.v1.DetailViewSection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Shows the detail view cards given in an [OrderDetailsScreenDetails]
 */
class OrderDetailsActivity : BaseActivity<ISStoreStatusDeliveryDetailsComponent.Parent>(), Trackable,
    BatchNudgeDisabledActivity {
    /**
     * The view model factory is only read through the lambda given to ViewModelDelegate. If
     * viewModel is touched before inject has filled this lateinit field, the access throws.
     */
    @Inject
    lateinit var vmFactory: ISViewModelFactory<OrderDetailsVm>

    /**
     * Turns a route from a NavigateEffect or EditBagsEffect into the Intent that gets started.
     */
    @Inject
    lateinit var intentProvider: DefaultIntentProvider

    /**
     * Resolves proto icon descriptors into icon resources. It is used by the generic card, the
     * customer, driver and shopper models, and toasts.
     */
    @Inject
    internal lateinit var idsTransformer: IdsTransformer

    /**
     * Holds the view model that receives every event through processInput. It is first used in
     * onCreate, after injection.
     */
    private val viewModel by ViewModelDelegate(OrderDetailsVm::class.java, { vmFactory }, false)

    /**
     * Unsynchronized lazy. Every access in this class happens on the main thread, in lifecycle
     * callbacks or in subscribers that observe on AndroidSchedulers.mainThread().
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Single channel for UI input. PublishRelay does not buffer, so anything accepted before the
     * subscription in onCreate is lost.
     */
    private val events = PublishRelay.create<OrderDetailsEvent>()
    /**
     * Collects every subscription made by this screen, including the customer-call disposable. It
     * is handed to LifecycleDisposable together with ON_DESTROY.
     */
    private val disposables = CompositeDisposable().also {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it)
    }

    /**
     * Registered while the activity is being constructed, because the activity result API needs
     * its launchers registered before the activity is started. Only the non-staging bag-edit path
     * launches through it.
     */
    private val getEditDeliveryResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Canceled or other result codes leave the screen as it is. Only RESULT_OK causes a
        // reload.
        if (it.resultCode != RESULT_OK) return@registerForActivityResult

        // A plain load, not a pull-to-refresh one, so the swipe spinner is not driven by this
        // reload.
        events.accept(
            OrderDetailsEvent.LoadEvent(
                isRefreshing = false,
            )
        )
    }

    init {
        // System back is reported as a BackClickEvent, so the view model decides what back does.
        // The top nav arrow sends the same event.
        onBackPressedDispatcher.addCallbackWithResult(this) {
            events.accept(OrderDetailsEvent.BackClickEvent())
            false
        }
    }

    override fun inject(savedInstanceState: Bundle?, singleton: ISStoreStatusDeliveryDetailsComponent.Parent) {
        // Both ids fall back to -1 when the extra is missing or cannot be parsed; see idExtra.
        val batchId = intent.idExtra("batch_id")
        val deliveryId = intent.idExtra("order_delivery_id")

        // Maps the string extra onto DetailViewType. For example, "DETAIL_VIEW_TYPE_DELIVERY_VIEW"
        // gives DETAIL_VIEW_TYPE_DELIVERY, while null or any other text gives
        // DETAIL_VIEW_TYPE_UNKNOWN.
        val detailViewType: DetailViewType =
            when (intent.getStringExtra("detail_view_type")) {
                "DETAIL_VIEW_TYPE_BATCH_VIEW" -> {
                    DetailViewType.DETAIL_VIEW_TYPE_BATCH
                }

                "DETAIL_VIEW_TYPE_DELIVERY_VIEW" -> {
                    DetailViewType.DETAIL_VIEW_TYPE_DELIVERY
                }

                else -> DetailViewType.DETAIL_VIEW_TYPE_UNKNOWN
            }

        // The child component is built from the parent component passed in by BaseActivity.
        val curatorImpl =
            singleton
                .issStoreStatusDeliveryComponentBuilder()

        // Creates the component from the two ids and the view type, then injects this activity,
        // which fills vmFactory, intentProvider and idsTransformer.
        curatorImpl.create(batchId, deliveryId, detailViewType)
            .inject(this)
    }

    /**
     * All wiring of views, streams and listeners happens in this observer's onCreate. It also
     * sends an ActivityResumedEvent on every resume.
     */
    override fun lifecycleObserver(): LifecycleObserver? {
        return object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Edge-to-edge mode is enabled before the content view is set. After that, the
                // root view gets system-bar padding.
                enableEdgeToEdgeShopper()
                super.onCreate(owner)

                setContentView(binding.root)
                binding.root.systemBarsPadding()

                // Each state emission redraws everything: title, spinners, the card list, the
                // slider, the device button and the sheet. observeOn moves this work to the main
                // thread, because it touches views.
                viewModel.viewState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ state ->
                        binding.topNav.title = state.orderDetailsScreenDetails.title
                        binding.loading.isVisible = state.isLoading
                        binding.swipeRefresh.isRefreshing = state.isRefreshing
                        // An explicit isSwipeRefreshEnabled wins. When it is null, pull-to-refresh
                        // is enabled only while no sheet is shown. For example, null with a
                        // non-null sheetDelegate gives false.
                        binding.swipeRefresh.isEnabled = state.isSwipeRefreshEnabled
                            ?: (state.sheetDelegate == null)

                        val data = state.orderDetailsScreenDetails

                        // The model list is rebuilt from scratch on every state. Section ids are
                        // constants, so each such section is expected at most once per build.
                        // Dividers and bag rows put indexes in their ids so their ids differ.
                        binding.content.withModels {
                            data.contents.forEachIndexed { i, it ->
                                when (it) {
                                    is OrderDetailsContent.CardContent -> {
                                        // A CardContent item must carry order_detail_view_card; a
                                        // card without it throws here.
                                        val viewCard = it.card.order_detail_view_card!!
                                        // Each card is routed by its section. Sections not listed
                                        // fall into the empty else branch and add no model.
                                        when (viewCard.detail_view_section) {
                                            DetailViewSection.DETAIL_VIEW_SECTION_GENERIC -> {
                                                // Generic cards are drawn as a Compose ContentRow. A
                                                // missing title becomes an empty label, and both
                                                // descriptions are passed through unchanged.
                                                add(
                                                    ComposeEpoxyModel(
                                                        spec = it.card,
                                                    ) { _ ->
                                                        ContentRow(
                                                            spec = ContentRowSpec {
                                                                leading {
                                                                    label = label { text = it.card.title.orEmpty() }
                                                                    label2 = label { text = it.card.description_1 }
                                                                    label3 = label { text = it.card.description_2 }
                                                                    // The option slot is left null when the card has no
                                                                    // icon or when idsTransformer cannot resolve it.
                                                                    option = it.card.icon?.let { idsIcon ->
                                                                        idsTransformer.iconResource(idsIcon)
                                                                            ?.let { icon(IconResourceToIconSlot(it)) }
                                                                    }
                                                                }
                                                            },
                                                        )
                                                    }.apply {
                                                        id("DETAIL_VIEW_SECTION_GENERIC")
                                                    }
                                                )
                                            }

                                            DetailViewSection.DETAIL_VIEW_SECTION_INFO -> {
                                                add(
                                                    InfoEpoxyModel(it.card).apply {
                                                        id("DETAIL_VIEW_SECTION_INFO")
                                                    }
                                                )
                                            }
                                            DetailViewSection.DETAIL_VIEW_SECTION_ISSUE -> {
                                                add(
                                                    IssueEpoxyModel(it.card).apply {
                                                        id("DETAIL_VIEW_SECTION_ISSUE")
                                                    }
                                                )
                                            }
                                            // The call button is shown according to the
                                            // screen-level showCallButton. A tap sends
                                            // CallCustomerEvent, and the view model answers with a
                                            // CallCustomerEffect, which starts the call.
                                            DetailViewSection.DETAIL_VIEW_SECTION_CUSTOMER -> {
                                                add(
                                                    CustomerInfoEpoxyModel(
                                                        card = it.card,
                                                        showCallButton = data.showCallButton,
                                                        idsTransformer = idsTransformer,
                                                    ).apply {
                                                        id("DETAIL_VIEW_SECTION_CUSTOMER")
                                                        callButtonOnClickListener = {
                                                            events.accept(
                                                                OrderDetailsEvent.CallCustomerEvent()
                                                            )
                                                        }
                                                    }
                                                )
                                            }

                                            // A bag card expands into one header, then one
                                            // BagLocationsEpoxyModel per bag, then an optional
                                            // edit button.
                                            DetailViewSection.DETAIL_VIEW_SECTION_BAG -> {
                                                add(
                                                    BagInfoEpoxyModel(it.card).apply {
                                                        id("DETAIL_VIEW_SECTION_BAG")
                                                    }
                                                )
                                                // For example, a bag at index 1 named "Shelf" gets
                                                // id "DETAIL_VIEW_SECTION_BAG_Shelf_1". Its first
                                                // location id gets
                                                // "DETAIL_VIEW_SECTION_BAG_Shelf_1_0_" followed by
                                                // the id. The indexes keep bags with the same
                                                // location name apart.
                                                viewCard.bags.forEachIndexed { bagIndex, bagInfo ->
                                                    add(
                                                        BagLocationsEpoxyModel(
                                                            locationName = bagInfo.location_name,
                                                            locationIdModels = ArrayList(bagInfo.location_ids.mapIndexed { index, locationId ->
                                                                BagLocationIdEpoxyModel(locationId)
                                                                    .apply {
                                                                        id("DETAIL_VIEW_SECTION_BAG_${bagInfo.location_name}_${bagIndex}_${index}_${locationId}")
                                                                    }
                                                            }),
                                                            showBagCount = viewCard.show_bag_count,
                                                        ).apply {
                                                            id("DETAIL_VIEW_SECTION_BAG_${bagInfo.location_name}_${bagIndex}")
                                                        },
                                                    )
                                                }

                                                val editButton = data.editButton
                                                // The edit button appears only when the card asks
                                                // for it and the screen details also provide an
                                                // editButton.
                                                if (viewCard.show_edit && editButton != null) {
                                                    add (
                                                        ComposeEpoxyModel(
                                                            spec = editButton,
                                                        ) { _ ->
                                                            val text = ValueText(editButton.buttonText)
                                                            // The click sends the navigationData from the state
                                                            // emission that built this button.
                                                            val onClick = { events.accept(OrderDetailsEvent.EditBagsEvent(state.navigationData)) }

                                                            SecondaryButton(
                                                                text = text,
                                                                onClick = onClick,
                                                                modifier = Modifier
                                                                    .padding(
                                                                        top = 20.dp,
                                                                        bottom = 6.dp,
                                                                    ),
                                                            )
                                                        }.apply {
                                                            id("DETAIL_VIEW_SECTION_BAG_edit")
                                                        },
                                                    )
                                                }
                                            }

                                            DetailViewSection.DETAIL_VIEW_SECTION_DRIVER -> {
                                                add(
                                                    DriverEpoxyModel(
                                                        card = it.card,
                                                        idsTransformer = idsTransformer,
                                                    ).apply {
                                                        id("DETAIL_VIEW_SECTION_DRIVER")
                                                    }
                                                )
                                            }

                                            // A shopper card needs both a title and description_1.
                                            // If either is empty, the card is skipped and only the
                                            // first problem found is logged.
                                            DetailViewSection.DETAIL_VIEW_SECTION_SHOPPER -> {
                                                if (it.card.title.isNullOrEmpty()) {
                                                    codeownerLogger().e("Card title is missing, but is expected.")
                                                } else if (it.card.description_1.isNullOrEmpty()) {
                                                    codeownerLogger().e("Card description_1 is missing, but is expected")
                                                } else {
                                                    add(
                                                        ShopperEpoxyModel(
                                                            card = it.card,
                                                            idsTransformer = idsTransformer,
                                                        ).apply {
                                                            id("DETAIL_VIEW_SECTION_SHOPPER")
                                                        }
                                                    )
                                                }
                                            }

                                            // The cancel button uses the card title, which must be
                                            // present. Its spinner follows cancelOrderInProgress.
                                            DetailViewSection.DETAIL_VIEW_SECTION_CANCEL_ORDER -> {
                                                add(
                                                    ComposeEpoxyModel(
                                                        spec = data.cancelOrderInProgress,
                                                    ) { _ ->
                                                        BaseTextButton(
                                                            text = ValueText(it.card.title!!),
                                                            onClick = {
                                                                val orderDetailViewCard =
                                                                    it.card.order_detail_view_card!!
                                                                if (orderDetailViewCard.can_cancel) {
                                                                    // When cancellation is allowed, the user must
                                                                    // confirm first. The confirmed cancel is passed
                                                                    // straight to processInput instead of going through
                                                                    // the relay, and it reaches the same method.
                                                                    showOrderCancellationConfirmation {
                                                                        viewModel.processInput(
                                                                            OrderDetailsEvent.CancelOrderEvent()
                                                                        )
                                                                    }
                                                                } else {
                                                                    // When can_cancel is false, the tap only shows
                                                                    // information and no event is sent.
                                                                    showOrderCancellationInformation()
                                                                }
                                                            },
                                                            buttonConfig = ButtonConfig(
                                                                backgroundColor = ColorSpec.Background,
                                                                contentColor = ColorSpec.SystemDetrimentalRegular,
                                                            ),
                                                            loading = data.cancelOrderInProgress,
                                                            modifier = Modifier.fillMaxWidth(),
                                                        )
                                                    }.apply {
                                                        id("DETAIL_VIEW_SECTION_CANCEL_ORDER")
                                                    }
                                                )
                                            }

                                            else -> {}
                                        }
                                    }

                                    is OrderDetailsContent.Divider -> {
                                        // Dividers take their list position in the id, so several
                                        // dividers on one screen get distinct ids.
                                        add(
                                            ComposeEpoxyModel(
                                                spec = Unit,
                                                composeFunction = { _ -> Divider() },
                                            ).apply { id("divider_$i") },
                                        )
                                    }

                                    else -> null
                                }
                            }
                        }

                        // The slider's loading state follows manualHandoffInProgress. Finishing
                        // the slide sends ManualHandoffEvent.
                        binding.handoffSlider.setContent (data.showHandoffSlider) {
                            Slider(spec = SliderSpec(
                                text = ResourceText(R.string.button_start_handoff),
                                loading = state.orderDetailsScreenDetails.manualHandoffInProgress,
                                onSlideCompleted = { events.accept(OrderDetailsEvent.ManualHandoffEvent()) },
                            ), modifier = Modifier.padding(
                                vertical = 12.dp,
                            ))
                        }

                        // When deviceAssignment is present, the button is wired and shown.
                        // Otherwise it is hidden. The listener is set again on each state, so it
                        // always opens the latest sheetData.
                        data.deviceAssignment?.let { deviceAssignment ->
                            binding.deviceAssignmentButton.setOnClickListener {
                                events.accept(
                                    OrderDetailsEvent.ShowSheet(
                                        sheetData = deviceAssignment.sheetData,
                                    )
                                )
                            }
                            binding.deviceAssignmentButton.setButtonText(deviceAssignment.buttonText)
                            binding.deviceAssignmentButton.isVisible = true
                        } ?: run { binding.deviceAssignmentButton.isVisible = false }

                        // The sheet is composed only while the state holds a sheetDelegate.
                        binding.sheetCompose.setContent(state.sheetDelegate != null) {
                            state.sheetDelegate?.let { ComposeViewSheet(it) }
                        }
                    }, { e: Throwable ->
                        val contextRef = WeakReference<Context>(this@OrderDetailsActivity)
                        // After onError, RxJava ends this subscription, so later states are no
                        // longer drawn. The error is logged, and it is handed to ISErrorController
                        // only if this activity is an ErrorView.
                        TimberLogger.w(e)
                        (contextRef.get() as? ErrorView)?.let { ISErrorController.handleError(e, it) }
                    })
                    .addTo(disposables)

                // Effects are one-shot actions, such as navigation, calls, toasts and finishing,
                // and are kept apart from the redrawn state.
                viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ effect: OrderDetailsEffect ->
                        when (effect) {
                            is OrderDetailsEffect.ErrorEffect -> {
                                showError(effect.throwable)
                            }

                            is OrderDetailsEffect.CallCustomerEffect -> {
                                // The disposable for the call is tied to this screen's
                                // disposables.
                                ISCallCustomerController(this@OrderDetailsActivity, effect.delivery.id)
                                    .call(CallerType.CUSTOMER)
                                    .addTo(disposables)
                            }

                            is OrderDetailsEffect.NavigateEffect -> {
                                // Navigation replaces this screen: the target is started and this
                                // activity finishes.
                                val intent = intentProvider.intentFor(effect.route)
                                startActivity(intent)
                                finish()
                            }

                            is OrderDetailsEffect.EditBagsEffect -> {
                                val intent = intentProvider.intentFor(effect.route)
                                // The staging edit gets explicit extras and is started without
                                // waiting for a result. An id is put only when present and is
                                // converted to Long. A missing id leaves its extra out.
                                if (effect.isEditStaging) {
                                    intent.putExtra("is_edit_staging", true)
                                    effect.batchId?.let {
                                        intent.putExtra("batch_id", it.toLong())
                                    }

                                    effect.deliveryId?.let {
                                        intent.putExtra(
                                            "order_delivery_id",
                                            it.toLong()
                                        )
                                    }
                                    startActivity(intent)
                                } else {
                                    // Allow the edit bag activity to send a result, which would trigger a reload only if applicable.
                                    getEditDeliveryResult.launch(intent)
                                }
                            }

                            is OrderDetailsEffect.CloseEffect -> {
                                // Closes the screen with whatever result has been set, if any.
                                finish()
                            }

                            is OrderDetailsEffect.ShowToastEffect -> {
                                // The toast icon is optional and stays null when the descriptor is
                                // missing or cannot be resolved.
                                Toast(
                                    icon = effect.toastMessage.idsIcon?.let { idsTransformer.iconResource(it) },
                                    text = effect.toastMessage.text,
                                ).show(binding.rootView)
                            }
                            is OrderDetailsEffect.CancelOrderEffect -> {
                                // Tells the caller that the order was canceled, through RESULT_OK
                                // and order_canceled=true, before closing.
                                setResult(RESULT_OK, Intent().putExtra("order_canceled", true))
                                finish()
                            }
                            is OrderDetailsEffect.ReloadEffect -> {
                                // A plain reload requested by the view model, with the
                                // pull-to-refresh spinner off.
                                events.accept(OrderDetailsEvent.LoadEvent(false))
                            }
                        }
                    }, { e: Throwable ->
                        val contextRef = WeakReference<Context>(this@OrderDetailsActivity)
                        TimberLogger.w(e)
                        (contextRef.get() as? ErrorView)?.let { ISErrorController.handleError(e, it) }
                    })
                    .addTo(disposables)

                // The logger is looked up once, not on every failed input.
                val inputErrorLogger = codeownerLogger()
                // Forwards every UI event to the view model. This subscription must be made before
                // the initial LoadEvent below, or that event would be dropped.
                events
                    .subscribe(viewModel::processInput) { inputErrorLogger.e(it) }
                    .addTo(disposables)

                // The top nav starts collapsed and lifts on scroll. Its back arrow sends the same
                // BackClickEvent as system back.
                binding.topNav.apply {
                    setCollapsed(true)
                    setLiftOnScroll(true)
                    navigationIcon = Icons.ArrowLeft
                    setNavigationOnClickListener {
                        events.accept(OrderDetailsEvent.BackClickEvent())
                    }
                }
                // Pull-to-refresh asks for a refreshing load, so the swipe spinner can show while
                // it runs.
                binding.swipeRefresh.setOnRefreshListener {
                    events.accept(OrderDetailsEvent.LoadEvent(isRefreshing = true))
                }

                // The initial load is sent last, once both view streams and the relay subscriber
                // are in place.
                events.accept(OrderDetailsEvent.LoadEvent(isRefreshing = false))
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Sent on every resume, including the first one right after onCreate. On first
                // launch, the view model therefore gets both a LoadEvent and an
                // ActivityResumedEvent.
                events.accept(OrderDetailsEvent.ActivityResumedEvent())
            }
        }
    }

    /**
     * Builds the screen analytics event for the given action name, with both ids read again from
     * the intent. An id that is missing or cannot be parsed is reported as -1.
     */
    override fun screenEvent(name: String): AnalyticsEvent {
        val batchId = intent.idExtra("batch_id")
        val deliveryId = intent.idExtra("order_delivery_id")
        return AnalyticsEvent(
            event = "partner_pick.manager_order_details",
            action = name,
            properties = mapOf(
                "batch_id" to batchId,
                "delivery_id" to deliveryId,
            ),
        )
    }

    // The logger of this module's code owner team, or the default logger when no team is set
    private fun codeownerLogger(): Logger {
        // A non-null team must have an entry in teamTimberLoggers; a missing entry throws.
        val team = Codeowner_sharedshopper_store_statusimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    // Reads an id stored either as a Long or as a numeric String; -1 when absent or unparsable
    private fun Intent.idExtra(key: String): Long {
        // For example, a Long 42 gives 42, the String "42" gives 42, "abc" gives -1, and an Int 42
        // also gives -1, because only Long and String are matched.
        return when(val id = getExtras()?.get(key)) {
            is Long -> id
            is String -> id.toLongOrNull() ?: -1L
            else -> -1L
        }
    }
}
