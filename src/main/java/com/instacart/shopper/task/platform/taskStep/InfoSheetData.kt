package com.instacart.shopper.task.platform.taskStep

import org.bouncycastle.math.raw.Nat

/**
 * text and buttonText are required; only title may be null.
 */
data class InfoSheetData(
    val title: String?,
    val text: String,
    val buttonText: String
) : Nat()
