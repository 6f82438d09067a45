package com.instacart.shopper.picking.bagscan.bag_scan_intro

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.picking.utils.RunnerCustomerTimerViewState
import com.instacart.shopper.picking.utils.RunnerToolbarViewState

/**
 * data stays null until ScreenLoad; the header title is chosen once, when the view model is built.
 */
data class State(
    val loading: Boolean = false,
    val headerTitle: TextSpec? = null,
    val data: BagScanIntroData? = null,
    val isNextEnabled: Boolean = false,
    val isSplashScreenShowing: Boolean = false,
    val runnerToolbarViewState: RunnerToolbarViewState =
        RunnerToolbarViewState(false, null, RunnerCustomerTimerViewState(false, null, null)),
)
