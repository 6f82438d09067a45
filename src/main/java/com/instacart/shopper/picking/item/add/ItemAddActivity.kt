/*
 * Collects a manually entered item, either a new addition or a replacement for an existing order
 * item, with its name, unit price, weight or quantity, cost unit and alcohol flag. Ids and
 * defaults come from intent extras, which may hold numbers or strings; inject passes them into the
 * Dagger component before the lateinit fields are used. onCreate picks a Compose or a view-based
 * UI, and in the view path it turns text changes and clicks into ItemAddEvent inputs for
 * ItemAddVM. ItemAddVM answers with view states that are drawn into the bound views, and with
 * effects that navigate, post order item change notices or exit. Every subscription is added to
 * one CompositeDisposable that is tied to ON_DESTROY.
 */
package com.instacart.shopper.picking.item.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.TextColor
import com.instacart.design.bindings.InputTextChangesObservable
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.inputs.Validity
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.selectors.Pill
import com.instacart.design.selectors.PillsContainer
import com.instacart.design.view.setOnClick
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.communication.chat.ChatControllerImpl
import com.instacart.shopper.communication.chat.addChatMenuItem
import com.instacart.shopper.core.errors.R as ErrorsR
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.core.utils.android.ext.setTransition
import com.instacart.shopper.core.utils.android.ext.toMap
import com.instacart.shopper.core.utils.android.ext.toast
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.locale.getDisplayLanguage
import com.instacart.shopper.locale.isShopperAndCustomerLocaleSame
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_addimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.item.add.analytics.ItemAddAnalyticsImpl
import com.instacart.shopper.picking.item.add.compose.ItemAddScaffold
import com.instacart.shopper.picking.item.add.extensions.orderItemSetVia
import com.instacart.shopper.picking.item.add.impl.R
import com.instacart.shopper.picking.item.add.impl.databinding.ActivityItemAddBinding
import com.instacart.shopper.picking.item.quantify.hasMessage
import com.instacart.shopper.picking.utils.InputFilterMinMax
import com.instacart.shopper.picking.utils.OrderItemAction
import com.instacart.shopper.picking.utils.OrderItemChangeData
import com.instacart.shopper.roulette.RouletteApi
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.system_notices.SystemMessageNotifier
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.topnav.badged.menu_items.MenuBatchId
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * Every lateinit field below is assigned by the final inject(this) call in inject; reading one
 * before that throws UninitializedPropertyAccessException.
 */
internal class ItemAddActivity : BaseActivity<ItemAddComponent.Parent>(), BatchSupportable, Trackable {

    /**
     * Passed with the batch id to the Compose top navigation chat icon.
     */
    override val batchSupportType = BatchSupportType.ORDER_ITEM_REFUND
    /**
     * Gives -1 when the extra is missing or cannot be read as a Long, for example a String "abc".
     * The same value feeds the state transitioner module, the chat menu item and the Compose chat
     * icon.
     */
    private val batchId: Long
        get() = longExtra("batch_id") ?: -1

    // No order item id means a new item is added instead of a replacement
    val isAddFlow: Boolean
        get() = (longExtra("order_item_id") ?: -1L) == -1L

    /**
     * The LifecycleDisposable is built with this activity, ON_DESTROY and this composite, so the
     * screen's subscriptions are tied to that lifecycle event.
     */
    val disposables = CompositeDisposable().apply {
        LifecycleDisposable(this@ItemAddActivity, Lifecycle.Event.ON_DESTROY, this)
    }

    @Inject lateinit var factory: ISViewModelFactory<ItemAddVM>
    /**
     * The lambda reads factory only when viewModel is first accessed, so that access must come
     * after injection.
     */
    val viewModel: ItemAddVM by ViewModelDelegate(ItemAddVM::class.java, { factory }, false)

    /**
     * Its useComposeUI result picks which of the two UIs onCreate builds.
     */
    @Inject lateinit var itemAddComposeMigrationRoulette: ItemAddComposeMigrationRouletteImpl
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    /**
     * The factory is wrapped so that topNavFactory.create(this) runs only when topNavVM is first
     * accessed, after injection.
     */
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(
        TopNavComposeVM::class.java,
        { ISViewModelFactory { topNavFactory.create(this) } },
        false
    )
    @Inject lateinit var chatController: ChatControllerImpl
    @Inject lateinit var inStoreRoulette: InStoreRouletteImpl
    @Inject lateinit var analytics: ItemAddAnalyticsImpl
    @Inject lateinit var router: PickingUtilRouterImpl
    @Inject lateinit var rouletteApi: RouletteApi
    @Inject lateinit var currencyUtil: CurrencyUtil
    @Inject lateinit var systemNotifier: SystemMessageNotifier

    /**
     * Inflated with no parent. In the Compose path it is never passed to setContentView, but the
     * view state subscription still inflates it on its first emission because that subscription
     * writes to binding.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityItemAddBinding.bind(layoutInflater.inflate(R.layout.activity_item_add, null, false)) }

    // Team logger of this module, or the default logger when no team is set
    private val logger: Logger
        get() {
            // When the module has a code owner, the logger comes from teamTimberLoggers, and the
            // !! throws if that map has no entry for it.
            val team = Codeowner_sharedshopper_picking_item_addimpl.CODEOWNER
            return if (team != null) teamTimberLoggers[team]!! else TimberLogger
        }

    /**
     * Fills the component with values from the extras: -1 for a missing delivery or order item id,
     * 1 for a missing via and an empty name. The barcode is a parcelable ISBarcode when one is
     * present, otherwise one built from the scan_result text and its format. The flow type comes
     * from isAddFlow.
     */
    override fun inject(bundle: Bundle?, component: ItemAddComponent.Parent) {
        component.itemAddComponent()
            .omegaStateTransitionerModule(OmegaStateTransitionerModule(BatchId(batchId), null, this))
            .orderDeliveryId(longExtra("order_delivery_id") ?: -1L)
            .orderItemId(longExtra("order_item_id") ?: -1L)
            .via(intExtra("via") ?: 1)
            .barcode(intent.extras?.getParcelableCompat("is_barcode", ISBarcode::class.java) ?: intent.getStringExtra("scan_result")
                ?.run { ISBarcode(this, intent.getStringExtra("scan_result_format")) }
                ?: run {
                    // Reached only when there is neither a parcelable barcode nor a scan_result
                    // string; the warning is logged and the component gets a null barcode.
                    Timber.w("FUL-99704 - No barcode from intent")
                    null
                })
            .itemName(intent.getStringExtra("name") ?: "")
            .flowType(if (isAddFlow) ItemAddFlowType.ADD else ItemAddFlowType.REPLACEMENT)
            .build()
            .inject(this)
    }

    /**
     * Properties keep only the seven listed extras. For example, extras {batch_id=5, via="2",
     * other=x} give {batch_id=5, via=orderItemSetVia(2)}. A null intent or missing extras give an
     * empty map.
     */
    override fun screenEvent(referrerUuid: String): AnalyticsEvent {
        return AnalyticsEvent(
            event = "batch.picking.add_item_manually",
            action = referrerUuid,
            properties = intent?.extras?.toMap()
                ?.filterKeys {
                    it in listOf(
                        "batch_id",
                        "order_delivery_id",
                        "order_item_id",
                        "via",
                        "scan_result",
                        "scan_result_format",
                        "name"
                    )
                }
                ?.mapValues {
                    when {
                        // via is converted only when it is stored as a numeric String. An Int
                        // extra or text that is not a number yields a null value, and the key is
                        // kept.
                        it.key == "via" -> (it.value as? String)?.toIntOrNull()?.let { via -> orderItemSetVia(via) }
                        else -> it.value
                    }
                }
                .orEmpty()
        )
    }

    // Extras may hold the id either as a Long or as a String
    private fun longExtra(key: String): Long? = intent.extras?.get(key).run {
        // An Int stored under the key is not widened and gives null, so an Int batch_id of 7 makes
        // batchId -1.
        when (this) {
            is Long -> this
            is String -> this.toLongOrNull()
            else -> null
        }
    }

    // Extras may hold the value either as an Int or as a String
    private fun intExtra(key: String): Int? = intent.extras?.get(key).run {
        // A Long stored under the key gives null, so via then falls back to 1 in inject.
        when (this) {
            is Int -> this
            is String -> this.toIntOrNull()
            else -> null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // An OK result for request code 25 closes this screen too. Other results go to the
            // base class.
            requestCode == 25 && resultCode == Activity.RESULT_OK -> {
                finish()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun finish() {
        // The BOTTOM_OUT transition is set after super.finish. Because finish is overridden, every
        // exit path gets it, including the Exit effect and the request 25 result.
        super.finish()
        setTransition(Direction.BOTTOM_OUT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        // Only one UI is built. Both branches still reach the viewState and viewEffects
        // subscriptions below.
        if (itemAddComposeMigrationRoulette.useComposeUI()) {
            setContent {
                // Each state starts from a default-constructed value until the first emission, so
                // the scaffold renders before any data has loaded.
                val viewState = viewModel.viewState.subscribeAsState(ItemAddViewState())
                val topNavViewState = topNavVM.viewState.subscribeAsState(TopNavViewState())
                ItemAddScaffold(
                    uiState = viewState.value.uiState,
                    topNavViewState = topNavViewState.value
                )
            }
            // The Compose path sends ScreenLoadEvent once here, while the view path sends it as
            // the first item of its merged stream.
            viewModel.processInput(ItemAddEvent.ScreenLoadEvent())

            // The chat action goes through the top navigation view model here, and through
            // chatController in the view path.
            topNavVM.processInput(
                TopNavEvent.BindCustom(
                    MenuIcon.Chat(
                        batchId = batchId,
                        batchSupportType = batchSupportType
                    ),
                    null
                )
            )
        } else {
            setContentView(binding.rootView)
            // Pads the root for the system bars and the keyboard, to suit the edge-to-edge setup
            // made at the start of onCreate.
            binding.rootView.systemBarsPaddingWithImePadding()
            with(binding.navigationLayout) {
                setNavigationIcon(Icons.Close)
                setCollapsed(false)
                // The title depends on the flow: add item when there is no order item id, add
                // replacement otherwise.
                title = if (isAddFlow) getString(R.string.add_item) else getString(R.string.add_replacement)
                setLiftOnScroll(false)
                // Close goes through the back dispatcher, so any registered back callbacks run
                // before the activity finishes.
                setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
                // The chat menu item's subscriptions go into the shared disposables and end with
                // the activity.
                chatController.hookUpMenuItem(addChatMenuItem(), disposables, MenuBatchId(batchId))
            }

            // A missing name extra leaves the field empty; the name can still be edited.
            binding.inputName.setText(intent.getStringExtra("name"))
            binding.rowSubTitle.setConfiguration(
                RowBuilder(
                    com.instacart.design.R.style.ds_body_large_1,
                    com.instacart.design.R.style.ds_body_large_2
                ).apply {
                    leading(resources.getString(R.string.itemAdd_sub_title))
                }.build("")
            )
            binding.rowNoAlcohol.setConfiguration(
                RowBuilder(
                    com.instacart.design.R.style.ds_body_large_1,
                    com.instacart.design.R.style.ds_body_large_2
                ).apply {
                    leading(getString(R.string.item_add_cannot_contains_alcohol), Row.LeadingOption.Icon(IconResourceImpl(R.drawable.ic_no_alcohol)))
                }.build("")
            )

            // Replaces any filters the price field had with one InputFilterMinMax built with
            // 2000.0 and no second bound.
            binding.inputPrice.filters = listOf(InputFilterMinMax(2000.0, null))

            // All view inputs go into one stream, and each item goes to processInput. An error
            // reaches logger::w and ends the stream, so later typing and clicks are no longer
            // forwarded.
            Observable.merge(
                listOf(
                    Observable.just(ItemAddEvent.ScreenLoadEvent()),
                    InputTextChangesObservable(binding.inputName).map { ItemAddEvent.NameChangeEvent(it.toString()) },
                    InputTextChangesObservable(binding.inputWeightOrQuantity).map {
                        // Both InputUpdateEvent sources send price first and weight or quantity
                        // second, reading the other field's current text. Typing "3" with price
                        // "2.50" sends ("2.50", "3"), so the view model always gets both values.
                        ItemAddEvent.InputUpdateEvent(binding.inputPrice.text.toString(), it.toString())
                    },
                    InputTextChangesObservable(binding.inputPrice).map {
                        ItemAddEvent.InputUpdateEvent(it.toString(), binding.inputWeightOrQuantity.text.toString())
                    },
                    binding.btnAddItem.button.clicks().map {
                        // The submit event reads every field at the moment of the click, not from
                        // the last view state.
                        ItemAddEvent.SubmitEvent(
                            costPerUnit = binding.inputPrice.text.toString(),
                            weightOrQuantity = binding.inputWeightOrQuantity.text.toString(),
                            itemName = binding.inputName.text.toString(),
                            containsAlcohol = binding.cbContainsAlcohol.isChecked
                        )
                    }
                )
            ).subscribe({
                viewModel.processInput(it)
            }, logger::w).addTo(disposables)

            // The click only asks the view model to toggle. The checked state shown is set again
            // from the next view state.
            binding.cbContainsAlcohol.setOnClick { viewModel.processInput(ItemAddEvent.ToggleAlcoholCheckbox()) }
        }

        // Runs for either UI and renders each state on the main thread into the bound views;
        // errors are shown through showIDSError.
        viewModel.viewState.observeOn(AndroidSchedulers.mainThread()).subscribe({ vs ->
            binding.btnAddItem.apply {
                isEnabled = vs.canProceed
                button.setLoading(vs.isSubmitLoading)
            }

            binding.cbContainsAlcohol.apply {
                // A forced check wins over the user's choice and locks the box. For example,
                // forced=true with checked=false still shows it checked and disabled.
                isChecked = vs.isAlcoholCheckboxChecked || vs.shouldForceAlcoholCheckboxChecked
                isEnabled = !vs.shouldForceAlcoholCheckboxChecked
            }

            // Falls back to the restricted note when the state has no manual add note.
            binding.note.text = vs.manualAddNote ?: getString(R.string.restricted_note)

            val trifleOrderDelivery = vs.trifleOrderDelivery
            val userLocale = trifleOrderDelivery?.userLocale
            val isOrderInputLocaleNotSame = !isShopperAndCustomerLocaleSame(userLocale)

            // The locale banner is shown only when the in-store roulette flag is on, the customer
            // locale differs from the user's, and a display language exists for it. No branch here
            // hides the banner again.
            if ((inStoreRoulette.hasQuebecEnabled()) && isOrderInputLocaleNotSame) {
                getDisplayLanguage(userLocale)?.let { displayLanguage ->
                    val customerFirstPart =
                        trifleOrderDelivery?.let { delivery ->
                            val displayLocale = getDisplayLanguage(delivery.userLocale)
                            // The second line of the banner is used only when both the display
                            // language and the customer's first name are non-blank; otherwise it
                            // is null.
                            if (StringExt.isNotBlankNorNull(displayLocale) && StringExt.isNotBlankNorNull(delivery.userFirstName)) {
                                resources.getString(
                                    com.instacart.shopper.data.R.string.communication_locale_banner,
                                    delivery.userFirstName,
                                    displayLocale
                                )
                            } else {
                                null
                            }
                        }

                    val rowConfig =
                        RowBuilder(
                            com.instacart.design.R.style.ds_body_large_1,
                            com.instacart.design.R.style.ds_body_large_2,
                            com.instacart.design.R.style.ds_body_medium_2,
                            TextColor.PRIMARY
                        ).apply {
                            leading(
                                getString(
                                    R.string.add_item_locale_title,
                                    displayLanguage
                                ),
                                customerFirstPart,
                                Row.LeadingOption.Icon(Icons.Information)
                            )
                        }.build("")

                    binding.addItemLocaleBannerRow.isVisible = true
                    binding.addItemLocaleBannerRow.setConfiguration(rowConfig)
                }
            }
            when {
                // Exactly one of the no-alcohol row and the alcohol checkbox is visible, depending
                // on the state.
                vs.shouldShowAlcoholCheckbox -> {
                    binding.rowNoAlcohol.isGone = true
                    binding.cbContainsAlcohol.isVisible = true
                }
                else -> {
                    binding.rowNoAlcohol.isVisible = true
                    binding.cbContainsAlcohol.isVisible = false
                }
            }
            // The price and weight fields are set up only when a cost unit is selected. With none
            // selected they keep whatever visibility they already had.
            vs.selectedCostUnit?.run {
                binding.inputPrice.isVisible = true
                binding.inputWeightOrQuantity.isVisible = true
                // The price hint always names the unit for a quantity of 1.0.
                binding.inputPrice.hint = getString(
                    R.string.item_add_price_per,
                    getText(this, resources, 1.0)
                )
                // Parses the current text of the quantity field, so the weight hint and error text
                // use the amount the user has typed.
                val qty = binding.inputWeightOrQuantity.text.toString().run {
                    StringExt.parseDoubleSafely(this)
                }
                binding.inputWeightOrQuantity.hint = when {
                    // Counted units get a hint asking for the number of units, while weighed units
                    // get a hint naming the unit for the typed amount.
                    isEach(this) -> getString(R.string.item_add_number_of_unit)
                    else -> getString(R.string.item_add_weight_in, getText(this, resources, qty))
                }
                val weightErrString = vs.weightOrQuantityError.getString(resources, getText(this, resources, qty))
                // An empty error string means the field is valid. Any other text becomes an error
                // shown on the field.
                val validity = weightErrString.takeIf { it.isNotEmpty() }?.let { Validity.Error(it) } ?: Validity.Valid
                binding.inputWeightOrQuantity.forceValidity(validity)
                binding.inputWeightOrQuantity.filters = vs.decimalDigitsInputFilter
                binding.inputWeightOrQuantity.inputType = vs.weightOrQuantityInputType
            }

            // Same rule as the weight field: an empty name error string counts as valid.
            val nameErrString = vs.nameError.getString(resources, "")
            val nameValidity = nameErrString.takeIf { it.isNotEmpty() }
                ?.let { Validity.Error(it) }
                ?: Validity.Valid
            binding.inputName.forceValidity(nameValidity)

            // With no selected unit, totalText is null and is formatted into the label as text.
            val totalText = vs.selectedCostUnit?.let { getText(it, resources, 1.0) }
            val selected = resources.getString(
                R.string.item_add_per_measurement,
                totalText
            )
            binding.pillsContainer.bind(
                PillsContainer.RenderModel(
                    pills = vs.supportedCostUnit.map { costUnit ->
                        val unit = resources.getString(R.string.item_add_per_measurement, getText(costUnit, resources, 1.0))
                        // A pill counts as selected when its formatted label equals the selected
                        // label, not when the cost unit objects are equal.
                        val isUnitSelected = unit == selected
                        // Choosing a pill sends the current price and quantity text along with the
                        // unit, so the view model can recalculate for the new unit.
                        Pill.RenderModel(
                            onPillSelected = {
                                viewModel.processInput(
                                    ItemAddEvent.PillSelectedEvent(
                                        price = binding.inputPrice.text.toString(),
                                        weightOrQuantity = binding.inputWeightOrQuantity.text.toString(),
                                        costUnit = costUnit
                                    )
                                )
                            },
                            name = unit,
                            isSelected = isUnitSelected
                        )
                    },
                    title = "",
                    selectedPillLabel = "",
                    onOpenSheetTap = {}
                )
            )

            val hasGeneralError = vs.generalError.hasMessage()
            // When there is a general error, its message replaces the total caption and is shown
            // in the detrimental color. Otherwise the caption is the plain total label in the
            // default color.
            val totalDescription = when {
                hasGeneralError -> vs.generalError.getString(resources, "")
                else -> getString(R.string.item_add_total)
            }
            val totalColor = if (hasGeneralError) TextColor.DETRIMENTAL else null

            // Null when the driver or its country is missing; that null is passed on to
            // formatCost.
            val totalCurrencyCode = vs.driver?.country?.currencyCode

            val total = currencyUtil.formatCost(vs.total, totalCurrencyCode)

            binding.rowTotal.setConfiguration(RowBuilder(
                com.instacart.design.R.style.ds_body_large_1,
                com.instacart.design.R.style.ds_body_large_2,
                com.instacart.design.R.style.ds_body_medium_2,
                TextColor.PRIMARY
            ).apply {
                leading(
                    label(total, fontStyle = com.instacart.design.R.attr.ds_font_bold),
                    label(totalDescription, textColor = totalColor)
                )
            }.build(""))
        }, { e ->
            showIDSError(e)
        }).addTo(disposables)

        // Effects are single actions, handled on the main thread. Errors go to showIDSError, as
        // for the view state.
        viewModel.viewEffects.observeOn(AndroidSchedulers.mainThread()).subscribe({ effect ->
            when (effect) {
                is ItemAddEffect.ClearUnitInput -> {
                    // Focuses the quantity field and shows the keyboard, then clears the field,
                    // whose change is sent to the view model.
                    binding.inputWeightOrQuantity.focusAndShowKeyboard()
                    binding.inputWeightOrQuantity.setText("")
                }
                is ItemAddEffect.SubmitCompletedTrifle -> {
                    // The change notice is sent only after the navigation completes. Navigation
                    // errors are logged and no notice is sent.
                    router.showBatchPickingActivity(
                        activity = this,
                        batchId = effect.batchId,
                        deliveryId = effect.deliveryId,
                        extras = null
                    )
                        .doOnComplete {
                            val noCustomerInteractions = effect.noCustomerInteractions
                            // In the replacement flow the action is REPLACED or
                            // REPLACED_MULTI_BATCH. In the add flow there is no notice when the
                            // item is known not to be user-added. A null order item or item
                            // continues to FOUND or FOUND_MULTI_BATCH, so an add with a null
                            // orderItem and isMultiBatch=true gives FOUND_MULTI_BATCH.
                            val action: OrderItemAction? = if (!isAddFlow) {
                                when {
                                    effect.isMultiBatch -> OrderItemAction.REPLACED_MULTI_BATCH
                                    else -> OrderItemAction.REPLACED
                                }
                            } else {
                                when {
                                    effect.orderItem?.item?.isUserAdded == false -> null
                                    effect.isMultiBatch -> OrderItemAction.FOUND_MULTI_BATCH
                                    else -> OrderItemAction.FOUND
                                }
                            }

                            action?.let {
                                // The picked item name is read from the name field when navigation
                                // completes. noCustomerInteractions suppresses the customer
                                // notification text.
                                systemNotifier.sendMessage(
                                    OrderItemChangeData(
                                        action = action,
                                        orderItem = effect.orderItem,
                                        pickedItem = ISItem(name = binding.inputName.text.toString()),
                                        suppressCustomerNotificationCopy = noCustomerInteractions,
                                        customerHasNotificationsEnabled = effect.customerHasNotificationsEnabled,
                                        userFirstName = effect.userFirstName,
                                        batchRank = effect.batchRank
                                    )
                                )
                            }
                        }
                        .subscribeBy(onError = logger::w).addTo(disposables)
                }
                is ItemAddEffect.Exit -> {
                    // An Exit that carries an error logs it and shows the generic error toast
                    // before closing. An Exit without an error just closes.
                    effect.throwable?.let {
                        logger.e(it)
                        toast(ErrorsR.string.error_unknown)
                    }
                    finish()
                }
            }
        }, { e ->
            showIDSError(e)
        }).addTo(disposables)
    }
}
