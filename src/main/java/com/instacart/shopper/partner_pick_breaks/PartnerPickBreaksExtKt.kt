/*
 * Shows an alert telling the user the breaks screen failed to load, with a try-again action and a
 * back action. Each action hands control to a callback the caller supplies.
 */
package com.instacart.shopper.partner_pick_breaks

import android.content.Context
import com.instacart.design.alert.Alert
import com.instacart.design.alert.AlertBuilder
import com.instacart.design.atoms.Text
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.partner.pick.breaks.impl.R as BreaksR

/**
 * The callbacks are not invoked here; the alert runs onTryAgain or onBack only when the user
 * selects that action.
 */
fun screenLoadError(context: Context, onTryAgain: () -> Unit, onBack: () -> Unit) {
    Alert
        .description(Text.fromResource(BreaksR.string.is_partnerPickBreaks_loadErrorDescription))
        .primaryAction(Text.fromResource(R.string.text_try_again), onSelected = onTryAgain)
        .secondaryAction(Text.fromResource(BreaksR.string.is_back), onSelected = onBack)
        .title(Text.fromResource(BreaksR.string.is_partnerPickBreaks_loadErrorTitle))
        .build()
        .show(context)
}
