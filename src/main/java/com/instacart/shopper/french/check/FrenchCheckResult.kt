/*
 * Base type for the results that FrenchCheckVM folds into state or turns into effects.
 */
package com.instacart.shopper.french.check

import com.instacart.shopper.mvi.MviResult

sealed class FrenchCheckResult : MviResult()
