package com.instacart.shopper.help_center

import com.instacart.shopper.batch_nudge.BatchNudgeRepoImpl
import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.functions.Function

class ISHelpCenterApiImpl(
        @JvmField val helpCenterEndpoint: Any) : Function<Any, Any> {

    /**
     * Both casts throw ClassCastException unless value is an ISOrderItem and helpCenterEndpoint is
     * a BatchNudgeRepoImpl.
     */
    override fun apply(value: Any): Any {
        val item = value as ISOrderItem
        return (helpCenterEndpoint as BatchNudgeRepoImpl).orderItemsRepo
                .orderItemWithReplacementMaybe(item.id)
    }
}
