/*
 * Models one group of batch offers for display, with an optional subheader, guarantee,
 * description, icons and collapse behaviour. Every display field is nullable, while offers is
 * required.
 */
package com.instacart.shopper.virtual.batches

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.virtual.batches.rpc.DeferredRichTextSpec

data class WorkOfferSection(
    val title: ((Int) -> RichTextSpec)?,
    val subheader: Subheader?,
    val guarantee: Guarantee?,
    val alwaysDisplay: Boolean?,
    val alwaysDisplayIfBannerPresent: Boolean?,
    val offers: List<VirtualBatch>,
    val type: String?,
    val description: RichTextSpec?,
    val collapsibleConfig: CollapsibleConfig?,
    val leadingIcon: IconSlot?,
    val trailingIcon: IconSlot?
) {
    data class Subheader(
            val icon: IconSlot?,
            val description: AttributedTextSpec
    )

    /**
     * Holds the icon for each toggle state and whether the section starts collapsed.
     */
    data class CollapsibleConfig(
        val iconShown: IconSlot?,
        val iconHidden: IconSlot?,
        val isInitiallyCollapsed: Boolean
    )

    /**
     * Both the guarantee text and its timing config are optional.
     */
    data class Guarantee(
        val title: DeferredRichTextSpec?,
        val configuration: GuaranteeConfig?
    ) {
        data class GuaranteeConfig(val batchSeenDurationSeconds: Long)
    }
}
