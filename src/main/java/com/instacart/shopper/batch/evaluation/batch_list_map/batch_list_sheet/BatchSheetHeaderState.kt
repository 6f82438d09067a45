/*
 * Models the sheet header as a closed set of variants. Each subclass decides which content it
 * passes up (top icon, title, subtitle, trailing icon) and fixes the three visibility flags, so a
 * renderer can read the base properties without checking the subtype. The only variant-specific
 * choices left to callers are content and, in the empty-state case, the divider.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.shopper.sheet.expanding.IconSpec

/**
 * Content fields default to null and are open so subclasses can narrow their types.
 * isDividerVisible has no default, so every subclass must set it, while the two top-sheet flags
 * can only be set through this constructor.
 */
sealed class BatchSheetHeaderState(
    open val topIcon: IconSpec? = null,
    open val title: RichTextSpec? = null,
    open val subtitle: RichTextSpec? = null,
    open val titleTrailIcon: IconSpec? = null,
    open val isDividerVisible: Boolean,
    val isTopSheetVisible: Boolean,
    val isTopSheetElevationAnimationAvailable: Boolean,
) {
    /**
     * Hides everything: no content, no divider, no top sheet.
     */
    data object NoHeaderState : BatchSheetHeaderState(
        isDividerVisible = false,
        isTopSheetVisible = false,
        isTopSheetElevationAnimationAvailable = false
    )

    /**
     * Needs resource-backed title and subtitle. It shows the divider and top sheet but keeps the
     * elevation animation off.
     */
    data class LoadingHeaderState(
        override val title: ResourceText,
        override val subtitle: ResourceText
    ) : BatchSheetHeaderState(
        title = title,
        subtitle = subtitle,
        isDividerVisible = true,
        isTopSheetVisible = true,
        isTopSheetElevationAnimationAvailable = false
    )

    /**
     * This is the only variant that turns on the top-sheet elevation animation. All three content
     * fields may be null.
     */
    data class BatchesAvailableHeaderState(
        override val title: RichTextSpec?,
        override val subtitle: RichTextSpec?,
        override val titleTrailIcon: IconSpec?
    ) :
        BatchSheetHeaderState(
            title = title,
            subtitle = subtitle,
            titleTrailIcon = titleTrailIcon,
            isDividerVisible = true,
            isTopSheetVisible = true,
            isTopSheetElevationAnimationAvailable = true
        )

    /**
     * This is the only variant that supplies a top icon and lets the caller choose the divider.
     * Title and subtitle are narrowed to ValueText.
     */
    data class EmptyStateRecommendationsHeaderState(
        override val topIcon: IconSpec?,
        override val title: ValueText?,
        override val subtitle: ValueText?,
        override val isDividerVisible: Boolean,
        override val titleTrailIcon: IconSpec?
    ) :
        BatchSheetHeaderState(
            topIcon = topIcon,
            title = title,
            subtitle = subtitle,
            titleTrailIcon = titleTrailIcon,
            isDividerVisible = isDividerVisible,
            isTopSheetVisible = true,
            isTopSheetElevationAnimationAvailable = false
        )
}
