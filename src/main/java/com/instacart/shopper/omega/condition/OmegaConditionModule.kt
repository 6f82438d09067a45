/*
 * Maps each OmegaCondition.Name to the checker that evaluates it, and OmegaConditionCheckerImpl
 * uses the map to look conditions up. The object holds no state of its own.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.condition.OmegaCondition.Name

/**
 * The checker for each condition name that a move may carry; OmegaConditionCheckerImpl looks
 * conditions up in this map.
 */
object OmegaConditionModule {
    /**
     * Each call builds a new map with new checker instances, in the order listed. UNKNOWN has its
     * own checker, so a condition with that name still resolves to one.
     */
    fun providesOmegaConditionCheckerMap(): Map<Name, OmegaConditionChecker> = mapOf(
        Name.TargetDeliveryIsFirstPending to OmegaConditionTargetDeliveryIsFirstPending(),
        Name.DeliveryTappedAndNotPending to OmegaConditionDeliveryTappedAndNotPending(),
        Name.NoDeliveriesStarted to OmegaConditionNoDeliveriesStarted(),
        Name.NoDeliveriesCompleted to OmegaConditionNoDeliveriesCompleted(),
        Name.ReceiptSanityCheckRequired to OmegaConditionReceiptSanityCheckRequired(),
        Name.HandoffVerificationsComplete to OmegaConditionHandoffVerificationsComplete(),
        Name.BypassCodeNotScanned to OmegaConditionBypassCodeNotScanned(),
        Name.BagAmountEntryPending to OmegaConditionBagAmountEntryRequired(),
        Name.SelectedSubjectIsTargetSubject to OmegaConditionSelectedSubjectIsTargetSubject(),
        Name.SelectedFeatureIsTargetFeature to OmegaConditionSelectedFeatureIsTargetFeature(),
        Name.CanTransition to OmegaConditionCanTransition(),
        Name.TargetStateOrderDeliveriesMatchEventArgs to OmegaConditionTargetStateOrderDeliveriesMatchEventArgs(),
        Name.TargetStateHasMultipleRunnerHandoffsRemaining to OmegaConditionTargetStateHasMultipleRunnerHandoffsRemaining(),
        Name.UNKNOWN to OmegaConditionUnknown(),
    )
}
