/*
 * A shared no-op callback for places that require an action.
 */
package com.instacart.shopper.head.to.store.usecase

internal val NoSideEffect: () -> Unit = {}
