/*
 * Holds everything one action-required screen renders: its mode, the batch, the title and button
 * string resources, and the rows.
 */
package com.instacart.shopper.checkout.bypass.action_required

import androidx.annotation.StringRes
import com.instacart.shopper.data.batch.ISBatch

data class ISPSBypassActionRequiredPacket(
    val mode: ISPSBypassActionRequiredMode,
    val batch: ISBatch,
    @StringRes val titleResId: Int,
    @StringRes val buttonResId: Int,
    val items: List<ISPSBypassActionRequiredAdapterItem>
)
