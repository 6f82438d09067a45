/*
 * Acts as the view model for the screen where a shopper adds an item, either as a replacement or
 * as a new item, by name, cost unit, price and weight or quantity. Events come in through accept,
 * are split by type in eventToResults and mapped to results by helper functions.
 * updateStateWithResult folds each result into a new ItemAddViewState. When the Compose flag is
 * on, attachUiState rebuilds the row specs the screen draws from that state. Validation rules come
 * from a lazily created use case, and the static helpers turn a ValidationResult into an error
 * decision or a QuantifySuggestion.
 */
package com.instacart.shopper.picking.item.add

import android.content.res.Resources

import com.instacart.shopper.picking.item.quantify.hasMessage
import androidx.compose.ui.text.input.KeyboardType

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.textFields.specs.CurrencyConfiguration
import com.instacart.design.compose.molecules.textFields.specs.CurrencyPlacement
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.Features
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.ids.shopper.input.DecimalPolicy
import com.instacart.shopper.ids.shopper.input.MaxValueConstraint
import com.instacart.shopper.ids.shopper.input.TotalDigitsLimit
import com.instacart.shopper.locale.getDisplayLanguage
import com.instacart.shopper.locale.isShopperAndCustomerLocaleSame
import com.instacart.shopper.localization.region
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.item.add.analytics.ItemAddAnalyticsImpl
import com.instacart.shopper.picking.item.add.impl.R
import com.instacart.shopper.picking.item.quantify.QuantifySuggestion
import com.instacart.shopper.picking.item.quantify.toTextSpec
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.picking.validations.DeliveryValidatorImpl
import com.instacart.shopper.picking.validations.ItemValidatorImpl
import com.instacart.shopper.picking.validations.ThresholdType
import com.instacart.shopper.picking.validations.ValidationResult
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import com.instacart.shopper.scan.ISBarcode

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.withLatestFrom

import java.text.DecimalFormatSymbols
import java.util.Locale

import javax.inject.Named

import kotlin.Pair

/**
 * Routes ItemAddEvent values through the MviVM pipeline, starting from a default ItemAddViewState,
 * and also takes raw events as an RxJava Consumer.
 */
class ItemAddVM(
    val resources: Resources,
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    @Named("via") val via: Int,
    @Named("name") val itemName: String?,
    val flowType: ItemAddFlowType,
    val barcode: ISBarcode?,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val driverRepoApi: ISDriverRepoApi,
    val analytics: ItemAddAnalyticsImpl,
    val itemValidator: ItemValidatorImpl,
    val deliveryValidator: DeliveryValidatorImpl,
    val omega: OmegaStateTransitioner,
    val trueTime: ISTrueTimeImpl,
    val roulette: InStoreRouletteImpl,
    val orderItemPickAnalytics: OrderItemPickAnalytics,
    val transformer: ItemAddTransformerImpl,
    val itemAddComposeMigrationRoulette: ItemAddComposeMigrationRouletteImpl,
    val getItemAddValidationRulesUseCaseFactory: GetItemAddValidationRulesUseCase.Factory,
    val orderItemsRoulette: OrderItemsRouletteImpl
) : MviVM<ItemAddEvent, ItemAddResult, ItemAddViewState, ItemAddEffect>(ItemAddViewState()), Consumer<Any> {

    /**
     * Created on first use, with the screen's omega transitioner.
     */
    private val getItemAddValidationRulesUseCase by lazy { getItemAddValidationRulesUseCaseFactory.create(omega) }

    var timeToFillCustomItemThisSession: TimeInterval? = null

    /**
     * Static helpers, exposed to Java through JvmField and JvmStatic, so callers do not need a
     * view model instance.
     */
    companion object {
        /**
         * Cost units offered by default, in the order each, pound, kilogram.
         */
        @JvmField
        val DEFAULT_SUPPORTED_COST_UNITS = listOf(CostUnit.EACH, CostUnit.LB, CostUnit.KG)

        /**
         * Decides whether a validation result should be shown, given which input mode is active
         * and which fields are filled in.
         */
        @JvmStatic
        fun shouldShowError(
            itemAddModeToggled: Boolean,
            validationResult: ValidationResult,
            priceInput: String,
            weightOrQuantityInput: String
        ): Boolean {
            // With the mode toggled, only quantity failures count as unit errors, and without it
            // only weight failures do, so a result for the inactive unit type is ignored.
            val isQuantityError = itemAddModeToggled && validationResult.validationType == ValidationType.Quantity
            val isWeightError = !itemAddModeToggled && validationResult.validationType == ValidationType.Weight
            // A price error needs both inputs to be non-empty, so the price is not flagged before
            // a total can be computed.
            val isPriceError = priceInput.isNotEmpty() && weightOrQuantityInput.isNotEmpty() &&
                validationResult.validationType == ValidationType.Price
            // For example, with the mode toggled, a Quantity result, price "3" and quantity ""
            // gives true. A Price result with the same inputs gives false because the quantity is
            // empty.
            return isPriceError || (priceInput.isNotEmpty() && (isQuantityError || isWeightError))
        }

        /**
         * Maps a validation failure to the suggestion shown under the input. Hydra results pass
         * their raw warning string through, and every other result is matched on its type and
         * bound.
         */
        @JvmStatic
        fun toQuantifySuggestion(validationResult: ValidationResult): QuantifySuggestion =
            when (validationResult) {
                is ValidationResult.Hydra -> QuantifySuggestion.Hydra(validationResult.warningMessageRawString)
                else -> {
                    // The price branches divide this threshold by 100 before display, while the
                    // weight and quantity branches use it as is. For example, a price upper
                    // threshold of 2500 becomes 25.
                    val threshold = validationResult.threshold
                    // Weight bounds produce ThresholdUnit suggestions, while price and quantity
                    // bounds produce plain Threshold. Any pair not listed yields NoSuggestion.
                    when {
                        (validationResult.validationType to validationResult.boundType) == Pair(
                            ValidationType.Weight,
                            ThresholdType.UPPER
                        ) -> QuantifySuggestion.ThresholdUnit(R.string.error_message_weight_too_high, threshold)
                        (validationResult.validationType to validationResult.boundType) == Pair(
                            ValidationType.Weight,
                            ThresholdType.LOWER
                        ) -> QuantifySuggestion.ThresholdUnit(R.string.error_message_weight_too_low, threshold)
                        (validationResult.validationType to validationResult.boundType) == Pair(
                            ValidationType.Price,
                            ThresholdType.UPPER
                        ) -> QuantifySuggestion.Threshold(R.string.error_message_total_price_too_high, threshold / 100)
                        (validationResult.validationType to validationResult.boundType) == Pair(
                            ValidationType.Price,
                            ThresholdType.LOWER
                        ) -> QuantifySuggestion.Threshold(R.string.error_message_total_price_too_low, threshold / 100)
                        (validationResult.validationType to validationResult.boundType) == Pair(
                            ValidationType.Quantity,
                            ThresholdType.UPPER
                        ) -> QuantifySuggestion.Threshold(R.string.error_message_number_units_too_high, threshold)
                        (validationResult.validationType to validationResult.boundType) == Pair(
                            ValidationType.Quantity,
                            ThresholdType.LOWER
                        ) -> QuantifySuggestion.Threshold(R.string.error_message_number_units_too_low, threshold)
                        else -> QuantifySuggestion.NoSuggestion
                    }
                }
            }
    }

    /**
     * The cast throws if anything other than an ItemAddEvent is pushed in, so callers must send
     * only ItemAddEvent values.
     */
    override fun accept(event: Any) {
        processInput(event as ItemAddEvent)
    }

    /**
     * Splits the shared event stream by type and merges the result streams. Within each type,
     * switchMap drops the unfinished work of the previous event of that type.
     */
    override fun eventToResults(shared: Observable<ItemAddEvent>): Observable<ItemAddResult> {
        // Branches that use withLatestFrom(viewState) drop their events until the view state has
        // emitted at least once. The input mappers also receive their own event stream alongside
        // each event.
        return Observable.mergeArray(
            shared.ofType(ItemAddEvent.ScreenLoadEvent::class.java)
                .switchMap(ScreenLoadFunction(this)),
            shared.ofType(ItemAddEvent.PillSelectedEvent::class.java)
                .withLatestFrom(viewState)
                .switchMap(MeasurementSelectedMapper(this)),
            shared.ofType(ItemAddEvent.InputUpdateEvent::class.java)
                .let { sharedEvent ->
                    sharedEvent
                        .withLatestFrom(viewState)
                        .switchMap(InputUpdateMapper(sharedEvent, this))
                },
            shared.ofType(ItemAddEvent.PriceUpdateEvent::class.java)
                .let { sharedEvent ->
                    sharedEvent
                        .withLatestFrom(viewState)
                        .switchMap(PriceUpdateMapper(sharedEvent, this))
                },
            shared.ofType(ItemAddEvent.WeightOrQuantityUpdateEvent::class.java)
                .let { sharedEvent ->
                    sharedEvent
                        .withLatestFrom(viewState)
                        .switchMap(WeightOrQuantityUpdateMapper(sharedEvent, this))
                },
            shared.ofType(ItemAddEvent.NameChangeEvent::class.java)
                .switchMap(NameUpdateMapper),
            shared.ofType(ItemAddEvent.ToggleAlcoholCheckbox::class.java)
                .switchMap(ToggleAlcoholCheckboxMapper(this)),
            shared.ofType(ItemAddEvent.SubmitEvent::class.java)
                .withLatestFrom(viewState)
                .switchMap(SubmitClickedFunction(this))
        )
    }

    /**
     * flatMap keeps the effects of every result running side by side, so a new result does not
     * cancel effects that are still in progress.
     */
    override fun resultsToEffects(shared: Observable<ItemAddResult>): Observable<ItemAddEffect> {
        return shared.flatMap(ResultsToEffectsFunction(this))
    }

    /**
     * Fetches the validation rules for the given cost unit, then checks the raw price and weight
     * or quantity strings against them with ValidateInputFunction. This is where the lazy use case
     * is first created.
     */
    internal fun validateInput(
        costUnit: CostUnit?,
        state: ItemAddViewState,
        priceInput: String,
        weightOrQuantityInput: String
    ) = getItemAddValidationRulesUseCase.execute(costUnit)
        .map(ValidateInputFunction(costUnit, this, state, priceInput, weightOrQuantityInput))

    /**
     * Reducer that folds one result into the state. Every handled branch passes its new state
     * through attachUiState so the Compose specs stay in step, while unhandled results return the
     * current state untouched.
     */
    override fun updateStateWithResult(currentState: ItemAddViewState, result: ItemAddResult): ItemAddViewState {
        return when (result) {
            is ItemAddResult.InitialScreenLoaded -> {
                // The alcohol checkbox is pre-checked for alcoholic items unless the roulette
                // client puts this shopper in the CONTROL variant.
                val experiment: FeatureExperiment<String> = Features.newExperiment("mp_shopper_instore_alcohol_force_check")
                val isForceCheckControl = (roulette.client as RouletteClient).evaluate(experiment) == "CONTROL"
                // A null order item or item counts as non-alcoholic, so the forced check stays
                // off.
                val isAlcoholForceChecked = !isForceCheckControl && result.orderItem?.item?.isAlcoholic == true
                // The locale banner needs the Quebec flag on and a customer locale that differs
                // from the shopper's.
                val showLocaleBanner =
                    roulette.hasQuebecEnabled() &&
                        !isShopperAndCustomerLocaleSame(result.itemAddOrderDelivery?.userLocale)

                // Leading fields in declaration order: loading, submit loading, selected unit,
                // supported units, alcohol checkbox visibility, forced alcohol check, checkbox state.
                attachUiState(
                    currentState.copy(
                        false,
                        false,
                        currentState.selectedCostUnit,
                        result.supportedCostUnit,
                        result.shouldShowAlcoholCheckbox,
                        isAlcoholForceChecked,
                        false,
                        noCustomerInteractions = result.noCustomerInteractions,
                        orderItem = result.orderItem,
                        driver = result.driver,
                        batchAnalyticsProperties = result.batchAnalyticsProperties,
                        showLocaleBanner = showLocaleBanner,
                        trifleOrderDelivery = result.itemAddOrderDelivery,
                        itemName = itemName.orEmpty(),
                        driverRegion = result.driver?.region(),
                        manualAddNote = result.manualAddNote,
                    )
                )
            }

            is ItemAddResult.PillSelectedResult -> {
                // A new cost-unit selection also replaces both displayed errors with the ones
                // computed for that unit.
                attachUiState(
                    currentState.copy(
                        selectedCostUnit = result.costUnit,
                        generalError = result.priceError,
                        weightOrQuantityError = result.weightOrQuantityError
                    )
                )
            }
            is ItemAddResult.ClearUnitInput -> {
                // Only the selected unit changes here. The typed inputs and errors are left as
                // they were.
                attachUiState(currentState.copy(selectedCostUnit = result.costUnit))
            }
            is ItemAddResult.ValidationResult -> {
                // Stores the recomputed total and inputs, and clears the submit spinner because a
                // fresh validation replaces any pending submit state.
                attachUiState(
                    currentState.copy(
                        total = result.price * result.weightOrQuantity,
                        priceInput = result.priceInput,
                        weightOrQuantityInputs = if (itemAddComposeMigrationRoulette.useComposeUI()) {
                            // The map keeps one entry per cost unit, so switching units restores
                            // what was typed before. For example, {EACH: "2"} plus an LB result of
                            // "1.5" gives {EACH: "2", LB: "1.5"}, and a second LB result replaces
                            // only the LB entry.
                            currentState.weightOrQuantityInputs + (result.costUnit to result.weightOrQuantityInput)
                        } else {
                            // Outside the Compose UI the per-unit inputs are not kept.
                            emptyMap()
                        },
                        generalError = result.priceError,
                        weightOrQuantityError = result.weightOrQuantityError,
                        isSubmitLoading = false
                    )
                )
            }
            is ItemAddResult.SubmitLoadingResult -> {
                // Turns on the submit spinner, which attachUiState passes to the submit button.
                attachUiState(currentState.copy(isSubmitLoading = true))
            }
            is ItemAddResult.SubmitCompletedResultTrifle -> {
                // Clears the submit spinner once the submit has completed.
                attachUiState(currentState.copy(isSubmitLoading = false))
            }
            is ItemAddResult.ToggleAlcoholCheckbox -> {
                // Flips the checkbox relative to the current state, so each toggle result must be
                // applied exactly once.
                attachUiState(currentState.copy(isAlcoholCheckboxChecked = !currentState.isAlcoholCheckboxChecked))
            }
            is ItemAddResult.Error -> {
                // Wraps the message as a Simple suggestion in the general error slot and stops the
                // submit spinner so the shopper can retry.
                attachUiState(
                    currentState.copy(
                        generalError = QuantifySuggestion.Simple(result.errorMessage),
                        isSubmitLoading = false
                    )
                )
            }
            is ItemAddResult.NameUpdateResult -> {
                // Stores the edited name and its validation error together, so the name field and
                // its message stay consistent.
                attachUiState(
                    currentState.copy(
                        itemName = result.itemName,
                        nameError = result.nameError
                    )
                )
            }
            else -> currentState
        }
    }

    /**
     * Builds the Compose content from a view state and returns a copy that carries it in uiState.
     */
    fun attachUiState(state: ItemAddViewState): ItemAddViewState {
        // With the Compose flag off, the state is returned without touching uiState.
        if (!itemAddComposeMigrationRoulette.useComposeUI()) return state
        // A single input handler is shared by every row callback built below, so all of them feed
        // events back into this view model.
        val uiHandler = ProcessInputFunction(vm = this@ItemAddVM)
        val currencyUtil = transformer.currencyUtil
        // While loading, no content is built, and only the loading flag reaches the UI state.
        val contentState = if (state.isLoading) {
            null
        } else {
            val localeBanner = if (state.showLocaleBanner) {
                // A null locale or display language becomes an empty string rather than hiding the
                // banner.
                val displayLanguage = getDisplayLanguage(state.trifleOrderDelivery?.userLocale).orEmpty()
                ContentRowSpec(LocaleBannerSpec(displayLanguage, state))
            } else {
                null
            }
            // Replacement flows get the replacement title, and every other flow type gets the
            // generic add-item title.
            val titleRes = when {
                flowType == ItemAddFlowType.REPLACEMENT -> R.string.add_replacement
                else -> R.string.add_item
            }
            val title = ContentRowSpec(TitleSpec(titleRes))
            // The name field accepts free text without digit or value limits, and shows its error
            // only when the name error carries a message.
            val itemInput = ItemAddUiState.ItemAddInputSpec(
                ResourceText(R.string.item_add_item_name),
                state.itemName,
                if (state.nameError.hasMessage()) {
                    state.nameError.toTextSpec()
                } else {
                    null
                },
                MaxValueConstraint.NoLimit,
                KeyboardType.Text,
                DecimalPolicy.IntegersOnly,
                TotalDigitsLimit.NoLimit,
                ItemNameInput(uiHandler)
            )
            // Exactly one of the alcohol checkbox and the alcohol warning row is non-null,
            // depending on shouldShowAlcoholCheckbox.
            val alcoholCheckbox = when {
                state.shouldShowAlcoholCheckbox -> {
                    SelectionRowSpec.Checkbox(AlcoholCheckboxSpec(state, uiHandler))
                }
                else -> {
                    null
                }
            }
            val alcoholWarnings = when {
                state.shouldShowAlcoholCheckbox.not() -> {
                    ContentRowSpec(AlcoholWarningSpec)
                }
                else -> {
                    null
                }
            }
            val subtitle = ContentRowSpec(SubtitleSpec)
            // One pill per supported unit, kept in list order. The pill whose unit equals the
            // selected unit is marked as selected.
            val pills = state
                .supportedCostUnit
                .map { costUnit ->
                    PillSpec(
                        ResourceTextWithFormatArgs(
                            R.string.item_add_per_measurement,
                            listOf(ResourceText(getText(costUnit)))
                        ),
                        PillSelection(uiHandler, state, costUnit),
                        state.selectedCostUnit == costUnit
                    )
                }
            // This is a plain let, not ?.let, so the block runs even when the driver, country or
            // currency code is null, and the currency utility receives that null.
            val currencyConfiguration = state.driver?.country?.currencyCode.let { currencyCode ->
                val formatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
                val symbol = currencyUtil.getCurrencySymbol(currencyCode)
                // Placement is inferred from how 1.0 is formatted. If the formatted text ends with
                // the symbol, the symbol goes after the amount, otherwise before it. The
                // separators come from the device's default locale.
                val placement = if (currencyUtil.formatCost(1.0, currencyCode).endsWith(symbol)) {
                    CurrencyPlacement.After
                } else {
                    CurrencyPlacement.Before
                }
                CurrencyConfiguration(
                    symbol,
                    placement,
                    formatSymbols.decimalSeparator.toString(),
                    formatSymbols.groupingSeparator.toString()
                )
            }
            // The price field exists only once a cost unit is selected, and it allows up to two
            // decimal places.
            val pricePerItem = state.selectedCostUnit?.let { costUnit ->
                ItemAddUiState.ItemAddInputSpec(
                    ResourceTextWithFormatArgs(
                        R.string.item_add_price_per,
                        listOf(ResourceText(getText(costUnit)))
                    ),
                    state.priceInput,
                    null,
                    MaxValueConstraint.Limit(),
                    KeyboardType.Decimal,
                    DecimalPolicy.AllowDecimals(2),
                    TotalDigitsLimit.NoLimit,
                    PriceInput(uiHandler)
                )
            }
            // Each units take whole numbers of at most two digits on a number keyboard. Weight
            // units allow three decimal places and up to five digits on a decimal keyboard.
            val quantityOrWeight = state.selectedCostUnit?.let { costUnit ->
                val isEach = isEach(costUnit)
                val label: TextSpec = when {
                    isEach -> ResourceText(R.string.item_add_number_of_unit)
                    else -> ResourceTextWithFormatArgs(
                        R.string.item_add_weight_in,
                        listOf(ResourceText(getText(costUnit)))
                    )
                }
                val decimalPolicy: DecimalPolicy = if (isEach) {
                    DecimalPolicy.IntegersOnly
                } else {
                    DecimalPolicy.AllowDecimals(3)
                }
                ItemAddUiState.ItemAddInputSpec(
                    label,
                    state.currentWeightOrQuantityInput,
                    if (state.weightOrQuantityError.hasMessage()) {
                        state.weightOrQuantityError.toTextSpec()
                    } else {
                        null
                    },
                    MaxValueConstraint.NoLimit,
                    if (isEach) KeyboardType.Number else KeyboardType.Decimal,
                    decimalPolicy,
                    if (isEach) {
                        TotalDigitsLimit.Limit(2)
                    } else {
                        TotalDigitsLimit.Limit(5)
                    },
                    WeightQuantityInput(uiHandler)
                )
            }
            // The total row formats the state's total in the driver's currency code, which may be
            // null.
            val totalRow = ContentRowSpec(
                TotalSpec(state, transformer, state.driver?.country?.currencyCode)
            )
            // A manual-add note from the data takes precedence, and the restricted-items note is
            // the fallback.
            val infoNoteText: TextSpec = state.manualAddNote?.let(::ValueText) ?: ResourceText(R.string.restricted_note)
            val infoNote = ContentRowSpec(InfoNoteSpec(infoNoteText))
            // The submit button shows the spinner while a submit is pending and is enabled only
            // when the state's canProceed is true.
            val button = ButtonSpec(
                ResourceText(R.string.submit),
                SubmitButton(uiHandler, state),
                state.isSubmitLoading,
                state.canProceed,
                ButtonType.Primary
            )
            ItemAddUiState.Content(
                localeBanner,
                title,
                itemInput,
                alcoholCheckbox,
                alcoholWarnings,
                subtitle,
                pills,
                currencyConfiguration,
                pricePerItem,
                quantityOrWeight,
                totalRow,
                infoNote,
                button,
                state.selectedCostUnit
            )
        }
        // The loading flag is stored with the content, so a loading state still yields a UI state
        // whose content is null.
        return state.copy(uiState = ItemAddUiState(contentState, state.isLoading))
    }
}
