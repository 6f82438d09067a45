package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.telvaren.v2.DaggerISAppComponent

/**
 * Gives this screen's component a factory from the parent graph.
 */
interface MultiScanWeightPackagesComponentParent {
    fun multiScanWeightPackagesComponentFactory(): DaggerISAppComponent.MultiScanWeightPackagesComponentFactory
}
