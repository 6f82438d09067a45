/*
 * Validates one picked item against a baseline taken from its order item or a replacement. execute
 * zips three lookups: the order item with its replacements, any compliance replacement for the
 * picked item, and the add-validation rules for the picked item's cost unit. It then chooses a
 * baseline and a rule list, each by trying ordered sources until one yields a value. Both are
 * packed into ValidationData and passed to itemValidator. A mismatch between resolved rules and
 * the item's own rules is only logged and never changes the result.
 */
package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.isSameProduct
import com.instacart.shopper.data.orderitem.SpecificReplacementItem
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_validationsimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowRepoImpl
import com.instacart.shopper.picking.item.add.GetItemAddValidationRulesUseCase
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.ItemPickingType

import io.reactivex.rxjava3.core.Single

/**
 * Keeps no mutable state of its own, so each execute call depends only on its arguments and the
 * injected collaborators.
 */
class ValidatePickedItemUseCaseImpl(
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val pickingFlowRepo: PickingFlowRepoImpl,
    private val validationBaselineResolver: ValidationBaselineResolverImpl,
    private val validationRuleResolver: ValidationRuleResolverImpl,
    private val itemValidator: ItemValidatorImpl,
    private val getItemAddValidationRulesUseCase: GetItemAddValidationRulesUseCase
) {
    /**
     * Emits once, after all three zipped Singles succeed, and an error from any of them fails the
     * whole result. A missing order item or compliance replacement becomes an empty optional, so
     * orderItem may be null below and every resolver receives that null.
     */
    fun execute(
        orderItemId: Long,
        pickedItem: ISItem,
        pickedQuantity: Int,
        pickedWeight: Double,
        pickingType: ItemPickingType
    ): Single<List<ValidationResult>> = Single.zip(
        orderItemsRepo.orderItemWithReplacementMaybe(orderItemId).toOptionalSingle(),
        pickingFlowRepo.findComplianceReplacementItem(orderItemId, pickedItem.id)
            .toOptionalSingle(),
        getItemAddValidationRulesUseCase.execute(pickedItem.costUnit)
    ) { orderItemWithReplacementsOptional, replacementOptional, addValidationRules ->
        val orderItem = orderItemWithReplacementsOptional.value?.orderItem
        // Built from the shopper's entered quantity and weight, this is the side of the comparison
        // that the baseline is checked against.
        val pickedValidationItem = pickedItem.toPickedValidationItem(
            orderItem = orderItem,
            quantity = pickedQuantity,
            weight = pickedWeight
        )
        val completeOrderReplacements = orderItemWithReplacementsOptional.value?.replacements
        // Only the first customer-selected replacement is considered, even if several exist.
        val selectedReplacement = completeOrderReplacements?.customerSelectedReplacements?.firstOrNull()
        // Takes the first suggestion matching the picked product, so a picked item that matches no
        // suggestion yields null.
        val suggestedReplacement = completeOrderReplacements?.suggestedReplacements
            ?.firstOrNull { pickedItem.isSameProduct(it.item) }
            ?.let {
                ReplacementValidationInfo(
                    item = it.item,
                    amountToPick = it.amountToPick,
                    validationRules = it.validationRules
                )
            }
        // A compliance replacement without an item row yields no info, and null rules become an
        // empty list.
        val specifiedReplacement = replacementOptional.value?.let { replacement ->
            replacement.itemRow?.item?.let { item ->
                ReplacementValidationInfo(item, replacement.amountToPick, replacement.validationRules ?: emptyList())
            }
        }
        // The first source that yields a baseline wins; the ordered item is the fallback.
        val baselineResolutionOrder = listOf<() -> BaselineWithSource?>(
            validationBaselineResolver.customerRequestedChangeBaseline(pickedItem, orderItem),
            validationBaselineResolver.customerSelectedReplacementBaseline(
                pickedItem, selectedReplacement, orderItem, pickingType
            ),
            validationBaselineResolver.suggestedReplacementBaseline(suggestedReplacement),
            validationBaselineResolver.complianceReplacementBaseline(specifiedReplacement)
        )
        // The resolver methods run while the list is built, but the functions they return are
        // invoked lazily through the sequence. Sources after the first non-null result are
        // therefore never evaluated. In the fallback, a partial replacement uses what is still
        // left to pick, while any other picking type uses the full ordered quantity and weight.
        val resolvingResult = baselineResolutionOrder.asSequence().mapNotNull { it() }.firstOrNull() ?:
        BaselineWithSource(
            baseline = if (pickingType.isPartialReplacement()) {
                ItemValidationBaseline(
                    item = orderItem?.item,
                    quantity = orderItem?.let { validationBaselineResolver.calculator.remainingQuantity(orderItem).toInt() },
                    weight = orderItem?.let { validationBaselineResolver.calculator.remainingWeight(orderItem) }
                )
            } else {
                ItemValidationBaseline(
                    item = orderItem?.item,
                    quantity = orderItem?.orderedQuantity?.toInt(),
                    weight = orderItem?.orderedWeight
                )
            },
            source = BaselineSource.ORDERED_ITEM
        )
        val team = Codeowner_sharedshopper_picking_validationsimpl.CODEOWNER
        // Uses the team logger for the codeowner when one is set, otherwise the shared
        // TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("ValidateLogics")
            .d("ItemValidationBaseline = ${resolvingResult.source.displayName}")
        val validationBaseline = resolvingResult.baseline
        val suggestedReplacementInputInfo = selectedReplacement
        val selectedReplacementInputInfo = suggestedReplacement
        val specifiedReplacementInputInfo: SpecificReplacementItem? = replacementOptional.value
        // Same first-non-null-wins rule as the baseline, but each entry is a lambda, so the
        // resolver call itself is deferred.
        val validationRulesResolutionOrder = listOf<() -> List<HydraValidationRule>?>(
            { validationRuleResolver.fromOrderItem(orderItem, addValidationRules) },
            { validationRuleResolver.fromPickedItem(pickedItem, orderItem) },
            { validationRuleResolver.fromCustomerSelection(pickedItem, suggestedReplacementInputInfo) },
            { validationRuleResolver.fromSuggestion(pickedItem, selectedReplacementInputInfo) },
            { validationRuleResolver.fromSpecific(pickedItem, specifiedReplacementInputInfo) },
            { validationRuleResolver.fromDefault(pickedItem, orderItem) }
        )
        // An empty list counts as a result and stops the search. For example, if fromOrderItem
        // returns an empty list, fromPickedItem is never called, and the rules become
        // pickedItem.validationRules through the ifEmpty fallback below.
        val resolvedValidationRules = validationRulesResolutionOrder.asSequence()
            .mapNotNull { it() }
            .firstOrNull() ?: emptyList()

        val validationRuleList = pickedItem.validationRules
        warnRulesMismatch(
            resolvedValidationRules = resolvedValidationRules,
            orderItemId = orderItem?.id,
            pickedItem = pickedItem,
            validationRuleList = validationRuleList
        )
        // validationItemBaseline is null whenever the baseline has no item, for instance when
        // there is no order item.
        ValidationData(
            orderItem = orderItem,
            pickedValidationItem = pickedValidationItem,
            validationItemBaseline = validationBaseline.item?.toPickedValidationItem(
                orderItem = orderItem,
                quantity = validationBaseline.quantity,
                weight = validationBaseline.weight
            ),
            validationRules = resolvedValidationRules.ifEmpty { pickedItem.validationRules ?: emptyList() }
        )
    }.map { (orderItem, pickedValidationItem, validationItemBaseline, validationRules) ->
        if (validationRules.isNotEmpty()) {
            itemValidator.validateHydra(pickedValidationItem, validationItemBaseline, validationRules)
        } else {
            itemValidator.validate(
                pickedValidationItem,
                if (orderItem == null || orderItem.isShopperAdded) null else validationItemBaseline
            )
        }
    }

    /**
     * Only logs a warning when the resolved rules differ from the picked item's own rules. It
     * returns nothing and does not affect validation.
     */
    private fun warnRulesMismatch(
        resolvedValidationRules: List<HydraValidationRule>,
        orderItemId: Long?,
        pickedItem: ISItem,
        validationRuleList: List<HydraValidationRule>?
    ) {
        // Rules are compared as sorted "type:threshold" strings, so order is ignored but
        // duplicates count. For example, [A:1, B:2] equals [B:2, A:1]. A null picked list never
        // equals the resolved list, so that case always reaches the check below.
        if (resolvedValidationRules.map { "${it.validationType.name}:${it.threshold}" }.sorted() !=
            validationRuleList?.map { "${it.validationType.name}:${it.threshold}" }?.sorted()) {
            // Warns only when the picked item actually carries rules, which silences the null and
            // empty cases.
            if (CollectionExt.isNotEmptyNorNull(validationRuleList)) {
                val team = Codeowner_sharedshopper_picking_validationsimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger
                    .tag("ValidateLogics").w("Validation rules in ISItem and baseline item is not matching",
                        LogValue("picked_item_id", pickedItem.id),
                        LogValue("shopper_order_item_id", orderItemId ?: -1L),
                        LogValue("baseline_rules", resolvedValidationRules.toString()),
                        LogValue("picked_item_rules", validationRuleList.toString()),
                    )
            }
        }
    }

}
