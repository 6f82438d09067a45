/*
 * Describes the state a diagnostic screen renders as an immutable tree of data classes: a sealed
 * root that is either Loading or Content, both exposing a title, tab titles and a default tab
 * index. Content carries a list of Tab sections plus a Device page, and each Tab nests an optional
 * banner and status boxes, which in turn hold pills and deeplink actions.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText.ComposeStyledText

/**
 * Because the class is sealed, a when over RenderModel can cover Loading and Content exhaustively
 * without an else branch.
 */
sealed class RenderModel {

  abstract val title: TextSpec
  abstract val tabTitles: List<TabTitle>
  abstract val defaultTabIndex: Int

  /**
   * The type field is a plain String rather than an enum, so any value is accepted unchecked.
   */
  data class TabTitle(
      val title: TextSpec,
      val type: String
  )

  data class Content(
      override val title: TextSpec,
      override val tabTitles: List<TabTitle>,
      override val defaultTabIndex: Int,
      val tabs: List<Tab>,
      val devicePage: Device
  ) : RenderModel() {

    /**
     * Every field has a default, so Tab() builds a tab with no banner, an empty tile list and
     * isLoading false; tiles can still be null if null is passed explicitly.
     */
    data class Tab(
        val lastUpdate: TextSpec? = null,
        val banner: Banner? = null,
        val tiles: List<StatusBox>? = emptyList(),
        val isLoading: Boolean = false
    ) {
      data class StatusBox(
        val icon: IconSlot?,
        val iconTint: ColorSpec,
        val title: ComposeStyledText,
        val subtitle: ComposeStyledText?,
        val backgroundColor: ColorSpec,
        val borderColor: ColorSpec,
        val deeplinkAction: DeeplinkAction?,
        val pills: List<Pill>?
      ) {

        data class Pill(
            val title: ComposeStyledText,
            val actionUrl: String?,
            val leadingImageUrl: String?,
            val trailingIcon: IconSlot?,
            val trailingIconTint: ColorSpec,
            val backgroundColor: ColorSpec
        )

        data class DeeplinkAction(
          val name: String,
          val deepLink: String
        )
      }
    }

    data class Banner(
        val title: TextSpec,
        val subtitle: TextSpec?,
        val type: BannerType
    ) {
      enum class BannerType { Informational, Critical }
    }

    data class Device(
        val lastUpdate: TextSpec,
        val tiles: List<Tile>
    )
  }

  data class Loading(
      override val title: ValueText = ValueText(""),
      override val tabTitles: List<TabTitle> = emptyList(),
      override val defaultTabIndex: Int = 1
  ): RenderModel()
}
