/*
 * Holds the data for a current-order card as an immutable value. Only topText and onClick are
 * required; every other part defaults to null, an empty list, ElevationLow or enabled. The leading
 * and trailing slots each take one variant from a closed set. CardSpec pairs a background color
 * with a corner shape.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

data class CurrentOrderCardSpec(
    val topText: RichTextSpec,
    val bottomSpec: DsRowSpec? = null,
    val leadingOptions: LeadingOptions? = null,
    val subTitleText: RichTextSpec? = null,
    val secondSubTitleText: TextSpec? = null,
    val markerSpecs: List<MarkerSpec> = emptyList(),
    val trailingOptions: TrailingOptions? = null,
    val imageBadges: List<ImageBadgeSpec> = emptyList(),
    val elevation: Dp = ElevationLow,
    val enabled: Boolean = true,
    val onClick: () -> Unit,
    val cardSpec: CardSpec? = null,
    val toteBadges: List<ToteBadgeSpec> = emptyList(),
) {
    sealed class LeadingOptions {
        data class Icon(
            val icon: Icons,
            val contentDescription: String? = null,
        ) : LeadingOptions()

        data class BatchRank(val identifierIcons: IdentifierIcons) : LeadingOptions()
    }

    sealed class TrailingOptions {
        data class Icon(val icon: IconSlot) : TrailingOptions()
        /**
         * url is nullable, so a Network variant can exist without an address to load.
         */
        data class Network(val url: String?, val contentDescription: String? = null) : TrailingOptions()
        data class BatchRank(val identifierIcons: IdentifierIcons) : TrailingOptions()
    }

    /**
     * A plain class rather than a data class, so two CardSpec instances are equal only if they are
     * the same object, which also decides whether two otherwise equal CurrentOrderCardSpec values
     * compare equal.
     */
    class CardSpec(
        val backgroundColor: DesignColor,
        val roundedCornerShape: RoundedCornerShape,
    )
}
