/*
 * Loads server-side validation rules for adding an item, chooses the set for the selected cost
 * unit, and guards the whole lookup behind a roulette feature toggle. When the toggle is off, it
 * returns an empty list at once. Otherwise it takes the first screen-details response from the
 * Omega transitioner, picks the matching rule set and maps each rule to the mobile type. Every
 * failure path yields an empty list, which the log text treats as a fallback to local validation.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.toMobileType
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_addimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.roulette.instore.InStoreRouletteImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CostUnits
import io.reactivex.rxjava3.core.Single

// Logger of the owning team, falling back to the shared Timber logger
private val logger: Logger
    get() {
        val team = Codeowner_sharedshopper_picking_item_addimpl.CODEOWNER
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

class GetItemAddValidationRulesUseCaseImpl @AssistedInject constructor(
    @Assisted private val omega: OmegaStateTransitioner,
    private val roulette: InStoreRouletteImpl,
) : GetItemAddValidationRulesUseCase {

    override fun execute(unit: CostUnit?): Single<List<HydraValidationRule>> {
        // The toggle is checked before Omega is touched, so a disabled toggle never subscribes to
        // screen state.
        if (!(roulette.client as RouletteClient).evaluate(FeatureToggle("ful_ft_client_instore_hydra_validation_item_add"))) return Single.just(emptyList())

        // firstOrError turns a stream that completes without a response into an error, and
        // onErrorReturn below converts that error to an empty list.
        return omega.stateRpcData(GetScreenDetailsResponse::class, false)
            .firstOrError()
            .map { response ->
                val matchedUnit = response.add_item_validation_rules.firstOrNull { validationRules ->
                    when (validationRules.cost_unit) {
                        CostUnits.COST_UNITS_EACH -> CostUnit.EACH
                        CostUnits.COST_UNITS_LB -> CostUnit.LB
                        CostUnits.COST_UNITS_KG -> CostUnit.KG
                        else -> null
                    } == unit
                }
                // A missing unit or a null rule list is logged as a warning with the unit and the
                // full rule list, then yields no rules instead of an error.
                if (matchedUnit == null || matchedUnit.validation_rules == null) {
                    logger.w(
                        IllegalArgumentException("Picking: No validation rules found for cost unit: ${unit?.name}"),
                        "Picking: No validation rules found for cost unit: ${unit?.name}",
                        LogValue("selected_cost_unit", unit?.name ?: "null"),
                        LogValue("add_item_validation_rules", response.add_item_validation_rules.toString())
                    )
                    return@map emptyList()
                }

                matchedUnit.validation_rules!!.map { it.toMobileType() }
            }
            .onErrorReturn { e ->
                logger.w(
                    e,
                    "Failed to fetch Hydra validation rules for item add, falling back to local validation"
                )
                // This also catches exceptions thrown inside map, including those from
                // toMobileType, so subscribers receive a list rather than an error.
                emptyList()
            }
    }
}
