package com.instacart.shopper.scanbin

import com.instacart.shopper.location.`LocationClientImpl$7`

interface ScanBinComponent {
    interface Parent {
        /**
         * Parents implement this to hand out the scan-bin component factory.
         */
        fun scanBinComponentFactory(): `LocationClientImpl$7`
    }
}
