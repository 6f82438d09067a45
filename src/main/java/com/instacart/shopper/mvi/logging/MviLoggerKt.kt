/*
 * Returns the component's TimberBackedMviLogger tagged with the owner's simple class name, or a
 * no-op MviLoggerStub when no MviLoggerParent component is found.
 */
@file:JvmName("MviLoggerKt")

package com.instacart.shopper.mvi.logging

import com.instacart.shopper.scopes.ComponentHolder

public fun injectMviLogger(owner: Any): MviLogger {
  return ComponentHolder.component(MviLoggerParent::class.java)?.mviLogger()
    ?.apply {
      tag = owner.javaClass.simpleName
    } ?: MviLoggerStub()
}
