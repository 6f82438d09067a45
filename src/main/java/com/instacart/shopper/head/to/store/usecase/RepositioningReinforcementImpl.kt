package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.repositioning_reinforcement.RepositioningReinforcementMessageUsecase

/**
 * Analytics is internal so ReinforcementDataMapper can track toast events through it.
 */
public class RepositioningReinforcementImpl(
    private val useCase: RepositioningReinforcementMessageUsecase,
    internal val analytics: HeadToStoreAnalyticsImpl,
)
