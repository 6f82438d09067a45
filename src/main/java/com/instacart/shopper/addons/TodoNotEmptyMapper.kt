package com.instacart.shopper.addons

import com.instacart.shopper.data.orderitem.ISOrderItem
import io.reactivex.rxjava3.functions.Function

class TodoNotEmptyMapper : Function<Map<String, Collection<ISOrderItem>>, Boolean> {
    override fun apply(t: Map<String, Collection<ISOrderItem>>): Boolean {
        return t.get("todo")?.toList()?.isNotEmpty() == true
    }
}
