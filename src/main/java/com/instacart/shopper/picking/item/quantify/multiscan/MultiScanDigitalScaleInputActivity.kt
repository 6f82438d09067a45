/*
 * Shows a screen where the shopper enters the quantity found and, when the view state asks for it,
 * the weight found for a multi-scanned item. Each edit, submit, back press and the initial load go
 * to MultiScanDigitalScaleInputVM as MultiScanQuantityInputEvent values. In inject, ids, the
 * replacement item and the barcode are read from the launching intent and passed to the injected
 * component, which supplies the view model factory and helpers. Each emitted view state is drawn
 * as input visibility, field errors, one general message and submit enablement. View effects
 * finish the screen, open the package step, show an orientation or focus an input.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.inputs.Validity
import com.instacart.design.inputs.internal.SimpleTextWatcher
import com.instacart.design.molecules.Section
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.ext.NumberExt
import com.instacart.shopper.log.Codeowner_featuresmultiscan
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.picking.item.quantify.multiscan.databinding.ActivityMultiscanQuantityInputBinding
import com.instacart.shopper.picking.item.quantify.multiscan.injection.MultiScanQuantityInputComponent
import com.instacart.shopper.picking.utils.quantityInputFilters
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Multiscan - Digital Scale
 * User inputs quantity and, when required, weight
 */
class MultiScanDigitalScaleInputActivity : BaseActivity<MultiScanQuantityInputComponent.Parent>(), Trackable {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; the lazy takes no
     * lock, so it relies on all access coming from the main thread, as every use in this class
     * does.
     */
    private val binding: ActivityMultiscanQuantityInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        layoutInflater
            .inflate(R.layout.activity_multiscan_quantity_input, null, false)
            .run(ActivityMultiscanQuantityInputBinding::bind)
    }
    /**
     * Tags this screen's analytics with one fixed event name combined with the screen name passed
     * in.
     */
    override fun screenEvent(screenName: String): AnalyticsEvent = AnalyticsEvent("batch.picking.multi_scan.verify", screenName)

    /**
     * Read only through the viewModel delegate, so it must be injected before viewModel is first
     * touched; inject runs from BaseActivity before any event reaches the view model.
     */
    @Inject
    lateinit var vmFactory: ISViewModelFactory<MultiScanDigitalScaleInputVM>
    @Inject
    lateinit var intentProvider: DefaultIntentProvider
    @Inject
    lateinit var orientations: OrientationsImpl
    @Inject
    lateinit var currencyUtil: CurrencyUtil

    /**
     * Holds every Rx subscription made in onCreate; the LifecycleDisposable set up in init clears
     * it on ON_DESTROY.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The factory is passed as a lambda, so vmFactory is read only when the view model is first
     * resolved, after injection has filled it.
     */
    private val viewModel: MultiScanDigitalScaleInputVM by ViewModelDelegate(
        MultiScanDigitalScaleInputVM::class.java,
        { vmFactory },
        false
    )

    /**
     * Registered at construction so both hooks exist before any lifecycle callback runs.
     */
    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        // System back does not finish directly; it sends Back and leaves the outcome to the view
        // model, for example an Exit effect.
        onBackPressedDispatcher.addCallback(this) { viewModel.processInput(MultiScanQuantityInputEvent.Back()) }
    }

    /**
     * Each id extra may be a Long or a String; a String that does not parse, a missing extra or
     * any other type becomes -1L. For example "42" gives 42L, while "abc" and an absent key both
     * give -1L. The replacement item is null when absent or of another type, and the barcode comes
     * from getBarcode, which never returns null.
     */
    override fun inject(savedInstanceState: Bundle?, component: MultiScanQuantityInputComponent.Parent) {
        // Ids may arrive either as Long or as String extras
        component.multiScanQuantityInputComponent()
            .create(
                OmegaStateTransitionerModule(
                    BatchId(
                        intent.extras?.get("batch_id").let { extraInBundle ->
                            when (extraInBundle) {
                                is Long -> extraInBundle
                                is String -> extraInBundle.toLongOrNull() ?: -1L
                                else -> -1L
                            }
                        }
                    ),
                    null,
                    this,
                ),
                intent.extras?.get("order_delivery_id").let { extraInBundle ->
                    when (extraInBundle) {
                        is Long -> extraInBundle
                        is String -> extraInBundle.toLongOrNull() ?: -1L
                        else -> -1L
                    }
                },
                intent.extras?.get("order_item_id").let { extraInBundle ->
                    when (extraInBundle) {
                        is Long -> extraInBundle
                        is String -> extraInBundle.toLongOrNull() ?: -1L
                        else -> -1L
                    }
                },
                intent.extras
                    ?.let { BundleExt.getParcelableCompat(it, "replacement_item", ISItem::class.java) } as? ISItem,
                getBarcode(),
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is turned on before super.onCreate, and the inset padding is applied only
        // after setContentView has attached the root view.
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.rootView.systemBarsPaddingWithImePadding()

        binding.toolbar.apply {
            setTitle(R.string.multiscan_input_title)
            setNavigationIcon(Icons.ArrowLeft)
            setCollapsed(true)
            setLiftOnScroll(true)
            // The toolbar arrow sends the same Back event as the system back callback, so both
            // paths behave alike.
            setNavigationOnClickListener { viewModel.processInput(MultiScanQuantityInputEvent.Back()) }
        }

        with(binding) {
            weightLabel.setSection(Section.C(getString(R.string.weight_found)))
            quantityFoundLabel.setSection(Section.C(getString(R.string.fms_quantity_found)))

            // Digits only, further limited by the shared quantityInputFilters.
            quantityInput.inputType = InputType.TYPE_CLASS_NUMBER
            quantityInput.filters = quantityInputFilters

            // One watcher serves both fields: an edit in either sends the current values of both.
            // A hidden field or text that does not parse yields null, so typing "3" while weight
            // is hidden sends InputUpdate(3, null), and clearing the field sends null.
            val textWatcher = object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val quantityInputValue = quantityInput.takeIf { it.isVisible }?.text?.toString()?.toIntOrNull()
                    val weightInputValue = weightInput.takeIf { it.isVisible }?.text?.toString()?.toDoubleOrNull()
                    viewModel.processInput(
                        MultiScanQuantityInputEvent.InputUpdate(
                            quantityInputValue,
                            weightInputValue
                        )
                    )
                }
            }
            quantityInput.addTextChangedListener(textWatcher)
            weightInput.addTextChangedListener(textWatcher)

            // The debounce emits only after 500 ms with no further tap, so a burst of taps
            // produces one Submit. The result moves back to the main thread before map reads the
            // views, so the values sent are those present when the debounce fires, not at the tap.
            submit.button
                .clicks()
                .debounce(500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    val quantity = quantityInput.takeIf { it.isVisible }?.text?.toString()?.toIntOrNull()
                    val weight = weightInput.takeIf { it.isVisible }?.text?.toString()?.toDoubleOrNull()
                    MultiScanQuantityInputEvent.Submit(quantity, weight)
                }
                .subscribe({ viewModel.processInput(it) }, ::handleError)
                .addTo(disposables)
        }

        disposables += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                val showQuantityInput = state.scannedQuantity == null
                // toInt drops any fractional part of the ordered quantity before it is shown as
                // the total.
                val totalQuantity = state.orderItem?.orderedQuantity?.toInt()
                with(binding) {
                    quantityInput.isVisible = showQuantityInput
                    scannedQuantity.isVisible = !showQuantityInput

                    if (showQuantityInput) {
                        if (totalQuantity != null) {
                            quantityInput.endText = getString(R.string.of_total_quantity, totalQuantity)
                        }
                        // The field gets an error carrying the suggestion text for any suggestion
                        // other than Empty or NoSuggestion; for those two, null is passed.
                        quantityInput.forceValidity(
                            quantityInput.takeIf {
                                state.quantitySuggestion !is QuantifySuggestion.Empty &&
                                    state.quantitySuggestion !is QuantifySuggestion.NoSuggestion
                            }
                                ?.let {
                                    Validity.Error(
                                        state.quantitySuggestion.getString(
                                            resources,
                                            state.costUnit
                                        )
                                    )
                                }
                        )
                    } else {
                        // With a known total this uses the scanned-against-total format, otherwise
                        // just the bold scanned value, parsed as compact HTML.
                        scannedQuantity.text = Html.fromHtml(
                            totalQuantity?.let { getString(R.string.scanned_weight_format, state.scannedQuantity.toString(), it.toString()) }
                                ?: getString(R.string.bold_text, state.scannedQuantity.toString()),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    }
                }

                val showWeightInput = state.showWeightInputSection
                // The ordered weight is formatted for display; when there is none, no total is
                // appended to the weight field.
                val totalWeight = state.orderItem?.orderedWeight?.let { NumberExt.formatDoubleAsString(it) }
                val costUnit = state.costUnit
                with(binding.weightGroup) {
                    // When the section is hidden, the inner weight views are not updated and keep
                    // whatever visibility and text they had last.
                    if (!showWeightInput) {
                        isVisible = false
                    } else {
                        isVisible = true
                        // Mirrors the quantity rule: the weight field shows only until a weight
                        // has been scanned.
                        val showWeightInputVisibilityCondition = state.scannedWeight == null

                        with(binding) {
                            weightInput.isVisible = showWeightInputVisibilityCondition
                            scannedWeight.isVisible = !showWeightInputVisibilityCondition

                            if (showWeightInputVisibilityCondition) {
                                if (totalWeight != null) {
                                    weightInput.endText = getString(R.string.of_total_weight, totalWeight)
                                }
                                // Same rule as the quantity field: an error is forced only for
                                // suggestions other than Empty and NoSuggestion.
                                weightInput.forceValidity(
                                    weightInput.takeIf {
                                        state.weightSuggestion !is QuantifySuggestion.Empty &&
                                            state.weightSuggestion !is QuantifySuggestion.NoSuggestion
                                    }
                                        ?.let {
                                            Validity.Error(
                                                state.weightSuggestion.getString(
                                                    this@MultiScanDigitalScaleInputActivity.resources,
                                                    state.costUnit
                                                )
                                            )
                                        }
                                )
                            } else {
                                // The cost unit follows each number after a space, so with a
                                // scanned weight of 1.5 and a unit of lb the shown value reads
                                // "1.5 lb", and the total, when known, gets the same suffix.
                                scannedWeight.text = Html.fromHtml(
                                    totalWeight?.let { getString(R.string.scanned_weight_format, "${state.scannedWeight} $costUnit", "$it $costUnit") }
                                        ?: getString(R.string.bold_text, "${state.scannedWeight} $costUnit"),
                                    Html.FROM_HTML_MODE_COMPACT
                                )
                            }
                        }
                    }
                }

                // The quantity suggestion goes to the general message only once the quantity was
                // scanned; while it is typed, the same text sits on the input field instead.
                val quantityMessage = state.quantitySuggestion
                    .getString(resources, state.costUnit)
                    .takeIf {
                        state.scannedQuantity != null && !it.isNullOrBlank()
                    }
                // Same rule for weight: it reaches the general message only when a weight has been
                // scanned and the text is not blank.
                val weightMessage = state.weightSuggestion
                    .getString(resources, state.costUnit)
                    .takeIf {
                        state.scannedWeight != null && !it.isNullOrBlank()
                    }
                val blockingMessage = state.blockingSuggestion
                    .getString(resources, state.costUnit)
                    .takeIf { !it.isNullOrBlank() }
                val nonBlockingMessage = state
                    .nonBlockingSuggestion
                    .getString(resources, state.costUnit)
                    .takeIf { !it.isNullOrBlank() }

                // Only one message is shown, chosen by priority: blocking first, then quantity,
                // then weight, then non-blocking. For example, with a blank blocking text and a
                // scanned quantity carrying a message, the quantity message wins even if a
                // non-blocking one exists.
                val validationMessage = blockingMessage ?: quantityMessage ?: weightMessage ?: nonBlockingMessage
                binding.generalMsg.text = validationMessage
                binding.generalMsg.isVisible = validationMessage != null
                // Submit is enabled only when the blocking suggestion is NoSuggestion; any other
                // value, Empty included, disables it.
                binding.submit.isEnabled = state.blockingSuggestion is QuantifySuggestion.NoSuggestion
            }, ::handleError)

        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is MultiScanQuantityInputEffect.Exit -> {
                        finish()
                    }
                    is MultiScanQuantityInputEffect.NavigateNext -> {
                        // The next route is rebuilt from the same extras with the same -1L
                        // fallback as in inject. The replacement quantity defaults to 1.0 when
                        // missing or unparseable. The via value defaults to the BUTTON ordinal, so
                        // "2" gives 2 and a missing extra gives BUTTON's position.
                        val nextIntent = intentProvider.intentFor(
                            Route.MultiScan.Package(
                                batchId = intent.extras?.get("batch_id").let { extraInBundle ->
                                    when (extraInBundle) {
                                        is Long -> extraInBundle
                                        is String -> extraInBundle.toLongOrNull() ?: -1L
                                        else -> -1L
                                    }
                                },
                                deliveryId = intent.extras?.get("order_delivery_id").let { extraInBundle ->
                                    when (extraInBundle) {
                                        is Long -> extraInBundle
                                        is String -> extraInBundle.toLongOrNull() ?: -1L
                                        else -> -1L
                                    }
                                },
                                orderItemId = intent.extras?.get("order_item_id").let { extraInBundle ->
                                    when (extraInBundle) {
                                        is Long -> extraInBundle
                                        is String -> extraInBundle.toLongOrNull() ?: -1L
                                        else -> -1L
                                    }
                                },
                                replacementQuantity = intent.getStringExtra("replacement_item_quantity")?.toDoubleOrNull() ?: 1.0,
                                via = intent.getStringExtra("via")?.toIntOrNull()
                                    ?: ISOrderItem.OrderItemSetVia.BUTTON.ordinal,
                                barcodeParcelable = getBarcode(),
                            )
                        ).apply {
                            // The replacement item is passed on as its own extra and may be null.
                            this.putExtra(
                                "replacement_item",
                                intent.extras
                                    ?.let { BundleExt.getParcelableCompat(it, "replacement_item", ISItem::class.java) } as? ISItem,
                            )
                        }
                        // This activity is not finished here, so it stays on the back stack under
                        // the next screen.
                        startActivity(nextIntent)
                    }
                    is MultiScanQuantityInputEffect.ShowOrientation -> orientations.show(this, effect.orientationId)
                    is MultiScanQuantityInputEffect.Error -> effect::class.java
                    is MultiScanQuantityInputEffect.InitialInputFocus -> {
                        // Focus goes to whichever input the last drawn state left visible:
                        // quantity if shown, otherwise weight.
                        if (binding.quantityInput.isVisible) {
                            binding.quantityInput.focusAndShowKeyboard()
                        } else {
                            binding.weightInput.focusAndShowKeyboard()
                        }
                    }
                }
            }, ::handleError)

        // Sent only after the state and effect subscriptions exist, so they are in place before
        // loading begins.
        viewModel.processInput(MultiScanQuantityInputEvent.Load())
    }

    /**
     * Used as the error handler of all three subscriptions. It logs through the multiscan team's
     * logger when a code owner is set, otherwise through the default logger, then shows the error
     * to the user.
     */
    private fun handleError(t: Throwable) {
        val team = Codeowner_featuresmultiscan.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(t, "Multi Scan Input Activity Error. Notify In-Store")
        showError(t)
    }

    /**
     * Called from inject and again when navigating next, so both read the barcode the same way
     * from the current intent.
     */
    private fun getBarcode(): ISBarcode {
        // The barcode comes from a parcelable extra first, then from a scan result string paired
        // with its optional format. If neither exists, two warnings are logged and an ISBarcode
        // with an empty code and null format is returned, so the result is never null.
        return (
            intent.extras?.let { BundleExt.getParcelableCompat(it, "is_barcode", ISBarcode::class.java) }
                ?: intent.getStringExtra("scan_result")
                    ?.let { code ->
                        ISBarcode(
                            code,
                            intent.getStringExtra("scan_result_format"),
                        )
                    }
                ?: null.also { Timber.w("FUL-99704 - No barcode from intent") }
                ?: null.also {
                    // This step runs even after the warning above it, because that step also
                    // yields null and lets the chain continue.
                    val team = Codeowner_sharedshopper_scanpublic.CODEOWNER
                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                    logger.w("[FUL-84791] Track 3: emptyBarcode is triggered! ISBarcode is failed to get somewhere")
                }
            ) ?: ISBarcode(barcode = "", format = null)
    }
}
