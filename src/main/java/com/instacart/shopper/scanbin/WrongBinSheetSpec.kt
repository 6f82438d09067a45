/*
 * Gathers the wrong-bin sheet's title, subtitle, description, assigned bin badges, available-bins
 * section, and scan-button label and action.
 */
package com.instacart.shopper.scanbin

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.ids.shopper.order.ToteBadgeSpec

data class WrongBinSheetSpec(
    val title: TextSpec,
    val subtitleSpec: WrongBinSubtitleSpec,
    val description: TextSpec,
    val assignedBinBadges: List<ToteBadgeSpec>,
    val availableBinsSpec: WrongBinAvailableBinsSpec,
    val scanBinButtonLabel: TextSpec,
    val onScanBinClick: () -> Unit,
)
