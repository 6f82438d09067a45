package com.instacart.shopper.earnings.batchsummary.di

import com.instacart.telvaren.v2.DaggerISAppComponent.EarningsBatchSummaryComponentFactory

/**
 * Holds only the Parent contract; this interface itself declares no members.
 */
interface EarningsBatchSummaryComponent {

    /**
     * Implemented by the parent component to provide the batch summary component factory.
     */
    interface Parent {
        /**
         * The parent graph supplies this factory, so callers get it from here instead of building
         * it.
         */
        fun earningsBatchSummaryComponent(): EarningsBatchSummaryComponentFactory
    }
}
