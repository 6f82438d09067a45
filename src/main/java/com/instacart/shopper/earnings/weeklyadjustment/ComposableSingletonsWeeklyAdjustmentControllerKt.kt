/*
 * Wraps each composable lambda of this package once, when the file is initialised, in a runtime
 * lambda instance. Callers then share a single object per lambda instead of building a new one on
 * each use.
 */
package com.instacart.shopper.earnings.weeklyadjustment

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holder for composable lambdas that are singleton instances.
 */

val calculationRowLambda = composableLambdaInstance(-1274786292, false, CalculationRowLambda)

val sectionDividerLambda = composableLambdaInstance(-2109143181, false, SectionDividerLambda)

val fullScreenLoadingLambda = composableLambdaInstance(-70958572, false, FullScreenLoadingLambda)

val sectionTitleSpecLambda = composableLambdaInstance(228995861, false, SectionTitleSpecLambda)

val pairRowLambda = composableLambdaInstance(-1291879913, false, PairRowLambda)

val breakdownTitleLambda = composableLambdaInstance(606497950, false, BreakdownTitleLambda)
