/*
 * Shared do-nothing lambdas for zero, one and two arguments, plus a null fallback.
 */
package com.instacart.shopper.core.utils.func

fun noOp(): () -> Unit = {}

fun (() -> Unit)?.orNoOp(): () -> Unit = this ?: {}

fun <T> noOp1(): (T) -> Unit = {}

fun <T, U> noOp2(): (T, U) -> Unit = { _, _ -> }
