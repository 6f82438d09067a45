package com.instacart.shopper.picking.cancel.order.success

import com.instacart.shopper.batch_nudge.BlockNudgeForRunnerRouletteImpl

/**
 * The activity obtains its Dagger client through the factory this Parent exposes.
 */
interface CancelOrderSuccessComponent {
    interface Parent {
        fun cancelOrderSuccessComponentFactory(): BlockNudgeForRunnerRouletteImpl
    }
}
