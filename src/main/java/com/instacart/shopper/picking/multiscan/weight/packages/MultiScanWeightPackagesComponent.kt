package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.telvaren.v2.DaggerISAppComponent

interface MultiScanWeightPackagesComponent {

    /**
     * Gives this screen's component a factory from the parent graph.
     */
    interface Parent {
        fun multiScanWeightPackagesComponentFactory(): DaggerISAppComponent.MultiScanWeightPackagesComponentFactory
    }
}
