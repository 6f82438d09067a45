package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.telvaren.v2.DaggerISAppComponent.ScanBagsComponent_a351ab9aFactory

interface ScanBagsComponent {

    interface ScanBagsParent {
        fun scanBagsComponent(): ScanBagsComponent_a351ab9aFactory
    }
}
