/*
 * Class whose only state is the ISTrueTimeImpl given at construction.
 */
package com.instacart.shopper.runner.addon.order.push.handling

import com.instacart.telvaren.v2.util.ISTrueTimeImpl

class RunnerAddonOrderSheetDelegateFactoryImpl(
    val trueTime: ISTrueTimeImpl,
)
