package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.shopper.lfw.LfwApiRouletteImpl

interface MultipleOptionReplacementComponent {

    interface Parent {
        /**
         * The parent graph supplies this. Its return type is LfwApiRouletteImpl.
         */
        fun multipleOptionReplacementComponentFactory(): LfwApiRouletteImpl
    }
}
