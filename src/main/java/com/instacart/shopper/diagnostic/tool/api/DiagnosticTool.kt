/*
 * Describes a diagnostic screen as an optional title, an optional error banner and a list of tabs.
 * Each tab has a type, a title, an optional refresh time, an optional banner and status boxes.
 * Each status box has styled text, colors, an optional deeplink action and pills.
 */
package com.instacart.shopper.diagnostic.tool.api

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

data class DiagnosticTool(
    val title: String? = null,
    val tabs: List<Tab>? = null,
    val error: Banner? = null,
) {
    data class Tab(
        val type: TabEnum? = TabEnum.UNKNOWN,
        val title: String = "",
        val lastRefreshTime: String? = null,
        val banner: Banner? = null,
        val statusBoxes: List<StatusBox>? = emptyList(),
    ) {
        data class StatusBox(
            val icon: IconSlot?,
            val iconTint: ColorSpec,
            val title: StyledText.ComposeStyledText,
            val subtitle: StyledText.ComposeStyledText?,
            val backgroundColor: ColorSpec,
            val borderColor: ColorSpec,
            val deeplinkAction: DeeplinkAction?,
            val pills: ArrayList<Pill>,
        ) {
            data class DeeplinkAction(
                val name: String,
                val deepLink: String,
            )

            data class Pill(
                val title: StyledText.ComposeStyledText,
                val actionUrl: String?,
                val leadingImageUrl: String?,
                val trailingIcon: IconSlot?,
                val trailingIconTint: ColorSpec,
                val backgroundColor: ColorSpec,
            )
        }

        enum class TabEnum {
            UNKNOWN,
            LOCATION,
            ACCOUNT,
        }
    }
}
