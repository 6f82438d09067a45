/*
 * Wraps each block-customer item lambda once in a top-level ComposableLambda so every list reuses
 * the same instance; JvmName puts these properties in the
 * ComposableSingletons$BlockCustomerScaffoldKt class, and PropertyName is suppressed for the
 * backticked names.
 */
@file:Suppress("PropertyName")
@file:JvmName("ComposableSingletons\$BlockCustomerScaffoldKt")

package com.instacart.shopper.delivery.feedback.block

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Untracked composable lambda singletons, keyed by their group ids.
val `_lambda$_476995154`: ComposableLambda = composableLambdaInstance(-476995154, false, BlockCustomerImage)
/**
 * The property name carries its key's digits without the minus sign, e.g. key -1372879899 for this
 * one.
 */
val `_lambda$_1372879899`: ComposableLambda = composableLambdaInstance(-1372879899, false, BlockCustomerTitle)
val `_lambda$_1600100889`: ComposableLambda = composableLambdaInstance(-1600100889, false, BlockCustomerHint2Row)
val `_lambda$_1713711384`: ComposableLambda = composableLambdaInstance(-1713711384, false, BlockCustomerHint3Row)
val `_lambda$_1827321879`: ComposableLambda = composableLambdaInstance(-1827321879, false, BlockCustomerHint4Row)
