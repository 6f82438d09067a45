/*
 * Checks whether a primary action is in any loading state besides None.
 */
package com.instacart.shopper.batch.acceptance.sheet.ui.views

import com.instacart.shopper.batch.acceptance.sheet.PrimaryActionConfig

internal fun PrimaryActionConfig.isLoading(): Boolean =
  loading != PrimaryActionConfig.LoadingState.None
