/*
 * Screen where the shopper types a unit price and a net weight for a scanned item before moving on
 * to multi-scan. Text changes in the two fields become Rx streams, which are combined into
 * InputUpdate events. Submit clicks are paired with the latest values as Submit events, and both
 * kinds of event go to viewModel.processInput. The view model answers with view states, which set
 * unit suffixes, field errors and whether submit is enabled. It also sends one-off effects that
 * focus the price field, show orientation, open an information sheet, start the next screen or
 * finish. Intent extras supply the ids, replacement item and barcode, once for injection and again
 * when building the next intent.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.inputs.Validity
import com.instacart.design.inputs.internal.SimpleTextWatcher
import com.instacart.design.molecules.Section
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.core.errors.ErrorView
import com.instacart.shopper.core.errors.ISErrorController
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.core.utils.android.ext.getParcelableCompat
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.log.Codeowner_featuresmultiscan
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.item.quantify.DecimalDigitsInputFilter
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.picking.item.quantify.multiscan.databinding.ActivityMultiscanInputBinding
import com.instacart.shopper.picking.item.quantify.multiscan.injection.MultiScanComponent
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.scan.ISBarcode
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MultiScanInputActivity : BaseActivity<MultiScanComponent.Parent>(), Trackable {

    /**
     * Every subscription made in onCreate is added here, and init hands it to LifecycleDisposable
     * together with ON_DESTROY.
     */
    private val disposables = CompositeDisposable()

    @Inject lateinit var vmFactory: ISViewModelFactory<MultiScanInputVM>
    @Inject lateinit var orientations: OrientationsImpl
    @Inject lateinit var currencyUtil: CurrencyUtil
    @Inject lateinit var intentProvider: DefaultIntentProvider

    /**
     * The factory is passed as a lambda, so the lateinit vmFactory is read only when the delegate
     * calls it; reading it before inject has run would throw UninitializedPropertyAccessException.
     */
    private val viewModel by ViewModelDelegate(MultiScanInputVM::class.java, { vmFactory }, false)

    private var _binding: ActivityMultiscanInputBinding? = null
    /**
     * Non-null only between the inflate in onCreate and onDestroy; reading it outside that window
     * fails on the !!.
     */
    private val binding get() = _binding!!

    init {
        LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, disposables)
        // Back presses are routed to the view model instead of finishing directly; the screen
        // closes only when the view model answers with an Exit effect.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.processInput(MultiScanInputEvent.Back())
        }
    }

    /**
     * Sources are tried in order: a parcelable under "is_barcode", then a "scan_result" string
     * with an optional "scan_result_format". If neither is present, two warnings are logged and a
     * barcode with blank text and a null format is returned, so callers get a non-null ISBarcode.
     */
    private fun getBarcode(): ISBarcode {
        return intent.extras?.getParcelableCompat("is_barcode", ISBarcode::class.java)
            ?: intent.getStringExtra("scan_result")?.let { barcodeValue ->
                ISBarcode(
                    barcodeValue,
                    intent.getStringExtra("scan_result_format")
                )
            }
            ?: run {
                Timber.w("FUL-99704 - No barcode from intent")
                null
            } ?: run {
                val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
                // A non-null team must have an entry in teamTimberLoggers, because a missing entry
                // throws on the !!.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.w("[FUL-84791] Track 3: emptyBarcode is triggered! ISBarcode is failed to get somewhere")
                ISBarcode(barcode = "", format = null)
            }
    }

    /**
     * Each id extra is accepted as a Long, or as a String parsed to a Long, and falls back to -1.
     * For example, "42" gives 42L, while "abc" or a missing extra gives -1L.
     */
    override fun inject(savedInstanceState: Bundle?, parent: MultiScanComponent.Parent) {
        parent.multiScanComponent()
            .create(
                batchId = BatchId(intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L),
                orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L,
                orderItemId = intent.extras?.get("order_item_id") as? Long ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull() ?: -1L,
                replacementItem = intent.extras?.getParcelableCompat("replacement_item", ISItem::class.java),
                barcode = getBarcode()
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdgeShopper()
        super.onCreate(savedInstanceState)

        _binding = ActivityMultiscanInputBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.root.systemBarsPaddingWithImePadding()
        }
        binding.toolbar.apply {
            setTitle(R.string.multiscan_input_title)
            setNavigationIcon(Icons.ArrowLeft)
            isCollapsed = true
            setLiftOnScroll(true)
            // The toolbar arrow sends the same Back event as the system back button, so both
            // follow the same exit path.
            setNavigationOnClickListener {
                viewModel.processInput(MultiScanInputEvent.Back())
            }
        }

        binding.unitPriceLabel.setSection(Section.C(getString(R.string.unit_price)))
        binding.weightLabel.setSection(Section.C(getString(R.string.net_weight)))

        // Input that is not a number is emitted as -1.0
        val unitPriceEvents = Observable.create<Double> { emitter ->
            val textWatcher = object : SimpleTextWatcher() {
                // For example, "12,5" becomes "12.5" and is emitted as 12.5, while "1.234,5"
                // becomes "1.234.5", fails to parse and is emitted as -1.0.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // A comma is accepted as decimal separator
                    emitter.onNext(s.toString().replace(",", ".").toDoubleOrNull() ?: -1.0)
                }
            }
            // This block runs once per subscriber, so the combineLatest and the withLatestFrom
            // below each attach their own watcher. Nothing is emitted until the field's text first
            // changes.
            binding.unitPriceInput.addTextChangedListener(textWatcher)
            // When the subscription is disposed, the watcher is removed, so the field stops
            // pushing into a finished emitter.
            emitter.setCancellable {
                binding.unitPriceInput.removeTextChangedListener(textWatcher)
            }
        }

        // Same parsing and subscription rules as the unit price stream, applied to the weight
        // field.
        val weightEvents = Observable.create<Double> { emitter ->
            val textWatcher = object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // A comma is accepted as decimal separator
                    emitter.onNext(s.toString().replace(",", ".").toDoubleOrNull() ?: -1.0)
                }
            }
            binding.weightInput.addTextChangedListener(textWatcher)
            emitter.setCancellable {
                binding.weightInput.removeTextChangedListener(textWatcher)
            }
        }

        // The first emission happens only after both fields have changed at least once; after
        // that, every change in either field re-emits. For example, price "2" followed by weight
        // "0,5" yields InputUpdate(2.0, 0.5).
        val inputUpdateEvents = Observables
            .combineLatest(unitPriceEvents, weightEvents)
            .map { (unitPrice, weight) ->
                MultiScanInputEvent.InputUpdate(unitPrice, weight)
            }

        // The first click passes, and further clicks within 500 ms are dropped. withLatestFrom
        // also drops any click made before both fields have emitted a value.
        val buttonPressedEvents = binding.submit.button.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .withLatestFrom(unitPriceEvents, weightEvents) { _, unitPrice, weight ->
                MultiScanInputEvent.Submit(unitPrice, weight)
            }

        // By the Rx contract, an error ends this merged subscription, so input events stop
        // reaching the view model after the handler below runs.
        Observable.merge(inputUpdateEvents, buttonPressedEvents)
            .subscribe(viewModel::processInput) { throwable ->
                val contextReference = WeakReference<Context>(this)
                TimberLogger.w(throwable)
                val context = contextReference.get()
                // The error is handed to ISErrorController only when the activity implements
                // ErrorView; otherwise it is only logged.
                if (context != null && context is ErrorView) {
                    ISErrorController.handleError(throwable, context)
                }
            }
            .addTo(disposables)

        // The currency code is upper-cased with Locale.US, which keeps casing independent of the
        // device locale; "USD" is used when the picked item or its currency is absent.
        disposables += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->

                val currencySymbol = state.pickedItem?.currency
                    ?.uppercase(Locale.US)
                    .let { currencyUtil.getCurrencySymbol(it ?: "USD") }

                // Both suffixes come from the state's cost unit; the price suffix also carries the
                // currency symbol through the per_unit string.
                binding.unitPriceInput.endText = getString(R.string.per_unit, currencySymbol, state.getCostUnit())
                binding.weightInput.endText = state.getCostUnit()

                // The same DecimalDigitsInputFilter instance is applied to both fields, and it is
                // set again on every state emission.
                val filters = listOf<InputFilter>(DecimalDigitsInputFilter())
                binding.unitPriceInput.filters = filters
                binding.weightInput.filters = filters

                val unitPriceErrorSuggestion = state.priceError
                // Empty and NoSuggestion clear the field's error, while any other suggestion is
                // shown as error text built from resources and the cost unit.
                val unitPriceValidity = when (unitPriceErrorSuggestion) {
                    is QuantifySuggestion.Empty,
                    is QuantifySuggestion.NoSuggestion -> null
                    else -> Validity.Error(unitPriceErrorSuggestion.getString(resources, state.getCostUnit()))
                }
                binding.unitPriceInput.forceValidity(unitPriceValidity)

                val weightErrorSuggestion = state.weightError
                // Weight errors follow the same mapping as the unit price errors above.
                val weightValidity = when (weightErrorSuggestion) {
                    is QuantifySuggestion.Empty,
                    is QuantifySuggestion.NoSuggestion -> null
                    else -> Validity.Error(weightErrorSuggestion.getString(resources, state.getCostUnit()))
                }
                binding.weightInput.forceValidity(weightValidity)


                // Submit is enabled only when both fields report NoSuggestion, so an Empty field
                // disables the button even though it shows no error.
                val isButtonEnable = unitPriceErrorSuggestion == QuantifySuggestion.NoSuggestion &&
                        weightErrorSuggestion == QuantifySuggestion.NoSuggestion

                binding.submit.isEnabled = isButtonEnable
            }, this::error)

        // Effects are handled on the main thread because each branch touches views, starts an
        // activity or finishes this one.
        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                when (effect) {
                    is MultiScanInputEffect.InitialInputFocus -> binding.unitPriceInput.focusAndShowKeyboard()
                    is MultiScanInputEffect.ShowOrientation -> orientations.show(this, effect.orientationId)
                    is MultiScanInputEffect.NavigateNext -> {
                        // The quantity arrives as a string extra; if it is missing or not a
                        // number, it defaults to 1.0.
                        val itemQuantity = intent.getStringExtra("replacement_item_quantity")
                            ?.toDoubleOrNull()
                            ?: 1.0

                        // If the via extra is missing or not an integer, it defaults to the
                        // ordinal of OrderItemSetVia.BUTTON.
                        val via = intent.getStringExtra("via")
                            ?.toIntOrNull()
                            ?: ISOrderItem.OrderItemSetVia.BUTTON.ordinal

                        val newItem = intent.extras
                            ?.getParcelableCompat("replacement_item", ISItem::class.java)

                        // These ids are parsed the same way as in inject: Long, else a String
                        // parsed to Long, else -1.
                        val batchId = intent.extras?.get("batch_id") as? Long ?: (intent.extras?.get("batch_id") as? String)?.toLongOrNull() ?: -1L
                        val orderDeliveryId = intent.extras?.get("order_delivery_id") as? Long ?: (intent.extras?.get("order_delivery_id") as? String)?.toLongOrNull() ?: -1L
                        val orderItemId = intent.extras?.get("order_item_id") as? Long ?: (intent.extras?.get("order_item_id") as? String)?.toLongOrNull() ?: -1L

                        // The barcode is read through getBarcode again, so if it is absent, its
                        // warnings are logged a second time. The replacement item is forwarded
                        // unchanged as an extra.
                        val multiScanIntent = intentProvider.intentFor(
                            route = Route.MultiScan.Package(
                                batchId = batchId,
                                deliveryId = orderDeliveryId,
                                orderItemId = orderItemId,
                                replacementQuantity = itemQuantity,
                                via = via,
                                barcodeParcelable = getBarcode(),
                            )
                        ).putExtra("replacement_item", newItem)

                        startActivity(multiScanIntent)
                    }

                    is MultiScanInputEffect.ValidationFailed -> {
                        // The sheet is built from positional arguments with the total price title,
                        // description and secondary label; both lambdas passed to it do nothing.
                        InformationSheet(
                            null,
                            Label(Text.fromResource(R.string.total_price_title)),
                            Label(Text.fromResource(R.string.total_price_description)),
                            null,
                            {},
                            Label(Text.fromResource(R.string.total_price_secondary)),
                            {},
                            null,
                            null,
                            true,
                            null,
                            null,
                        ).show(this)
                    }

                    is MultiScanInputEffect.Exit -> finish()
                    is MultiScanInputEffect.Error -> effect.throwable?.let { error(it) }
                }
            }, { error(it) })

        // Load is sent only after viewState and viewEffects are subscribed, so the screen is
        // already listening when the view model reacts.
        viewModel.processInput(MultiScanInputEvent.Load())
    }

    /**
     * Each analytics event uses the multi-scan verify name together with the event type the caller
     * supplies.
     */
    override fun screenEvent(eventType: String): AnalyticsEvent =
        AnalyticsEvent("batch.picking.multi_scan.verify", eventType)

    override fun onDestroy() {
        // The binding is released before super.onDestroy, so views are no longer held once the
        // activity is destroyed.
        _binding = null
        super.onDestroy()
    }

    /**
     * Logs through the multi-scan team's logger, or through TimberLogger when no team is set, and
     * then shows the error to the user.
     */
    private fun error(throwable: Throwable) {
        val team: Team? = Codeowner_featuresmultiscan.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.e(throwable, "Multi Scan Input Activity Error. Notify In-Store")
        showError(throwable)
    }
}
