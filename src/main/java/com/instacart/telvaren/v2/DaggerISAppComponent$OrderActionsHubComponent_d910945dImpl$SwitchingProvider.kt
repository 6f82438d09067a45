package com.instacart.telvaren.v2

import com.instacart.shopper.order.actions.hub.OrderActionsHubTransformerImpl
import com.instacart.shopper.order.actions.hub.OrderActionsHubVM
import dagger.internal.Provider

/**
 * Needs no component state. Each get() returns a new OrderActionsHubVM with its own transformer.
 */
public class `DaggerISAppComponent$OrderActionsHubComponent_d910945dImpl$SwitchingProvider`<T> constructor() : Provider<T> {
  public override fun `get`(): T = OrderActionsHubVM(OrderActionsHubTransformerImpl()) as T
}
