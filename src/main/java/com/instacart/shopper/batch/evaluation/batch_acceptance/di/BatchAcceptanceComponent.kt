package com.instacart.shopper.batch.evaluation.batch_acceptance.di

import com.instacart.shopper.batch_accept_iss.runner.BatchAcceptRunnerRouletteImpl

interface BatchAcceptanceComponent {

    /**
     * A parent must supply the BatchAcceptRunnerRouletteImpl through this method.
     */
    interface Parent {
        fun batchAcceptanceComponentFactory(): BatchAcceptRunnerRouletteImpl
    }
}
