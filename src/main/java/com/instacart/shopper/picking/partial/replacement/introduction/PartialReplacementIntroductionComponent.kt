/*
 * Declares the dependency graph for the partial replacement introduction screen as a set of
 * accessors, along with how it is created. A Parent exposes the Factory. Factory.create takes the
 * flow source and type, a transitioner module and the delivery and item ids. It returns a
 * component from which the view model factories, navigation helpers and trace composition are
 * read.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.shopper.app.quality.RouletteGateScreenTraceComposition
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.orientation.OrientationsImpl
import com.instacart.shopper.picking.flows.navigation.core.PickingFlowNavigationVM
import com.instacart.shopper.picking.preference.picker.PreferencePickerHost
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.telvaren.mvi.ISViewModelFactory

/**
 * The activity reads what it needs from the component one accessor at a time.
 */
interface PartialReplacementIntroductionComponent {
    fun vmFactory(): ISViewModelFactory<PartialReplacementIntroductionVM>

    fun toolbarFactory(): TopNavComposeVM.Factory

    fun pickingFlowNavigationVM(): ISViewModelFactory<PickingFlowNavigationVM>

    fun intentProvider(): DefaultIntentProvider

    fun orientations(): OrientationsImpl

    fun itemMarkFoundControllerFactory(): ItemMarkFoundController.Factory

    fun omegaStateTransitioner(): OmegaStateTransitioner

    fun pickingUtilRouter(): PickingUtilRouterImpl

    fun preferencePickerHostFactory(): PreferencePickerHost.Factory

    fun rouletteGateScreenTraceComposition(): RouletteGateScreenTraceComposition

    /**
     * Lets any holder of a Parent obtain this screen's Factory without knowing how the Factory is
     * implemented.
     */
    interface Parent {

        fun partialReplacementIntroductionComponentFactory(): Factory
    }

    interface Factory {
        /**
         * Every accessor takes no arguments, so the ids, flow values and module given here are the
         * only per-item inputs the component receives.
         */
        fun create(
            flowSource: FlowSource,
            flowType: FlowType,
            module: OmegaStateTransitionerModule,
            orderDeliveryId: Long,
            orderItemId: Long,
        ): PartialReplacementIntroductionComponent
    }
}
