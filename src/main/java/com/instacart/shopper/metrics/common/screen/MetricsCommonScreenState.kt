/*
 * Holds the metrics screen's render state as one immutable data class, where null in any field
 * means that item is absent.
 */
package com.instacart.shopper.metrics.common.screen

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

/**
 * By default the state shows the top bar, reports loading and holds no data yet.
 */
data class MetricsCommonScreenState(
    val withTopBar: Boolean = true,
    val isLoading: Boolean = true,
    val errorContentSpec: ErrorContentSpec? = null,
    val metricsCommonUiData: MetricsCommonUiData? = null,
    val sheetDelegate: SheetDelegate? = null,
    val navigation: Navigation? = null,
    val toastEffectSpec: ToastEffectSpec? = null
)
