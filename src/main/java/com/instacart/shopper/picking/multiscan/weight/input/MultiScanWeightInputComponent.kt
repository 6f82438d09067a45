/*
 * Declares the contract through which a parent component supplies the factory that builds this
 * component.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.telvaren.v2.DaggerISAppComponent.MultiScanWeightInputComponent_af3966b6Factory

interface MultiScanWeightInputComponent {

    interface Parent {
        fun multiScanWeightInputComponentFactory(): MultiScanWeightInputComponent_af3966b6Factory
    }
}
