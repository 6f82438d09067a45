/*
 * Holds what a map top bar needs for one screen: which buttons show, whether the bar is enabled,
 * click callbacks, and optional info, filter and progress-tracker specs. The buttons set decides
 * what is visible, and the nullable callbacks supply what happens on a tap. onHelpClick has no
 * default, so every caller must pass it, even as null.
 */
package com.instacart.shopper.batch.evaluation.topbar

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.map.filter.demand.button.LfwHideLowDemandFilterSpec
import com.instacart.shopper.progress.tracker.composables.ProgressTrackerSpec

data class TopBarData(
    val buttons: Set<Button>,
    val isEnabled: Boolean = true,
    val cachedLocateVisible: Boolean = false,
    val analyticsBaseName: String,
    val infoButton: InfoButton? = null,
    val onDeclineClick: (() -> Unit)? = null,
    val onLocateCenterClick: (() -> Unit)? = null,
    val onBackClick: (() -> Unit)? = null,
    val onChatClick: (() -> Unit)? = null,
    val lfwHideLowDemandFilterSpec: LfwHideLowDemandFilterSpec? = null,
    val onHelpClick: (() -> Unit)?,
    val onSafetyToolkitClick: (() -> Unit)? = null,
    val progressTrackerSpec: ProgressTrackerSpec? = null
) {

    /**
     * Optional info control. It is hidden by default, and tooltipData stays null when no tooltip
     * should appear.
     */
    data class InfoButton(
        val tooltipData: TooltipData? = null,
        val isVisible: Boolean = false,
        val onClick: (() -> Unit)? = null
    ) {
        data class TooltipData(
            val text: TextSpec,
            val onDismiss: () -> Unit
        )
    }

    enum class Button {
        BACK,
        DECLINE,
        HELP,
        SAFETY,
        LOCATE,
        MAP_FILTER,
        CHAT
    }
}
