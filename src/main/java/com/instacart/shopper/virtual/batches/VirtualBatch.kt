/*
 * Holds the immutable state for one batch and groups it by where it appears: shared fields in
 * Common, list card fields in BatchListCard, and evaluation sheet fields in BatchEvaluationSheet.
 * Every property of VirtualBatch and of those three sections has a default, so each can be built
 * with no arguments. Callers can then use the data class copy to replace one section and keep the
 * others. The types only carry values and define no behaviour of their own.
 */
package com.instacart.shopper.virtual.batches

import com.instacart.design.atoms.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.icon.IconResource
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.data.click.OnClickData
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.location.Location
import java.time.Instant

/**
 * A VirtualBatch built with no arguments holds -1 for id, batchId and zoneId and carries
 * DeclineState.None. isGuaranteeEligible is a nullable Boolean, so it has three states, with null
 * kept apart from false.
 */
data class VirtualBatch(
    val uuid: String = "",
    val id: Long = -1L,
    val batchId: Long = -1L,
    val zoneId: Long = -1L,
    val metadata: String = "",
    val toll: String? = null,
    val isHideable: Boolean = false,
    val declineState: DeclineState = DeclineState.None,
    val isGuaranteeEligible: Boolean? = null,
    val timesHidden: Int = 0,
    val batchItemCount: Int = 0,
    val isLockable: Boolean = false,
    val shouldFetchBatchInfo: Boolean = false,

    val common: Common = Common(),
    val batchListCard: BatchListCard = BatchListCard(),
    val batchEvaluationSheet: BatchEvaluationSheet = BatchEvaluationSheet(),
) {
    /**
     * Has exactly four states, and None is the default used by VirtualBatch.
     */
    enum class DeclineState {
        NotAllowedItems,
        TimeNotReached,
        Allowed,
        None
    }

    data class Common(
        val orderDeliveryIds: List<Long> = emptyList(),
        val title: AttributedTextSpec? = null,
        val workAndCountDescription: CompositeTextSpec? = null,
    )

    /**
     * leadingOverview, trailingOverview and footer are nullable, so any of them can be absent on
     * its own.
     */
    data class BatchListCard(
        val batchTagsPreview: List<IconSlot> = emptyList(),
        val warehouseLogoUrls: List<String> = emptyList(),
        val leadingOverview: OverviewItem? = null,
        val trailingOverview: OverviewItem? = null,
        val addresses: List<RichTextSpec> = emptyList(),
        val footer: Footer? = null,
        val requiresPhysicalCard: Boolean = false
    ) {
        data class OverviewItem(
            val text: AttributedTextSpec,
            val icon: IconSlot,
        )

        /**
         * backgroundColor is nullable but has no default, so every caller must pass it, even as
         * null.
         */
        data class Footer(
            val icon: IconSlot,
            val text: AttributedTextSpec,
            val backgroundColor: ColorSpec?,
        )
    }

    /**
     * The type arguments of descriptionBreakdown's CompositeText run in the order rich text,
     * colour, text style, then click data. expiresAt is an Instant, so it is a point on the UTC
     * timeline with no time zone attached.
     */
    data class BatchEvaluationSheet(
        val subtitle: AttributedTextSpec? = null,
        val mapMarkers: List<MapMarker> = emptyList(),
        val eyebrow: Eyebrow? = null,
        val tags: List<BatchTag> = emptyList(),
        val descriptionBreakdown: CompositeText<RichTextSpec, ColorSpec, TextStyleSpec, OnClickData>? = null,
        val info: Info = Info(),
        val button: Button = Button(),
        val expiresAt: Instant? = null,
        val declineConfirmationModal: SheetModal? = null,
        val firstTimeExpiryOrientationId: String? = null,
        val declineToast: Toast? = null
    ) {
        /**
         * Uses the fully qualified design.atoms.ValueText, which is a different type from the
         * imported compose ValueText that SheetButtonSpec uses.
         */
        data class Toast(val text: com.instacart.design.atoms.ValueText)
        data class SheetModal(
            val title: AttributedTextSpec,
            val subtitle: AttributedTextSpec,
            val primaryButton: SheetButtonSpec,
            val secondaryButton: SheetButtonSpec,
        ) {
            data class SheetButtonSpec(
                val text: ValueText,
                val type: ButtonType
            )
        }

        /**
         * isEnabled defaults to true, so a Button is enabled unless a caller sets it to false.
         */
        data class Button(
            val text: AttributedTextSpec? = null,
            val isEnabled: Boolean = true,
        )

        data class Info(
            val infoTitle: String = "",
            val infoDescription: String = "",
            val infoLinkText: String? = null,
            val infoLinkUrl: String? = null,
            val estimate: String = "",
            val infoButtonTooltip: InfoButtonTooltip? = null,
        ) {
            data class InfoButtonTooltip(
                val orientationId: String,
                val text: String?,
            )
        }

        /**
         * clickable is null when the tag has no icon and deeplink pair.
         */
        data class BatchTag(
            val title: AttributedTextSpec,
            val backgroundColor: ColorSpec?,
            val icon: IconSlot?,
            val clickable: Clickable?
        ) {
            data class Clickable(
                val icon: IconSlot,
                val deeplink: String
            )
        }

        data class Eyebrow(
            val milestoneId: String,
            val iconUrl: String?,
            val backgroundColor: ColorSpec?,
            val title: AttributedTextSpec,
            val description: AttributedTextSpec
        )

        /**
         * tooltip and initialTooltip are separate nullable fields, so a marker may have either
         * one, both or neither.
         */
        data class MapMarker(
            val icon: Icon,
            val location: Location,
            val tooltip: Tooltip?,
            val initialTooltip: Tooltip?,
            ) {
            /**
             * Because Icon is sealed with only Local and Remote, a when over it is exhaustive with
             * those two branches. Local takes a resource with an optional tint, and Remote takes a
             * URL string.
             */
            sealed class Icon {
                data class Local(val icon: IconResource, val tint: Color?) : Icon()
                data class Remote(val url: String) : Icon()
            }

            data class Tooltip(
                val title: String,
                val titleColor: Color?,
                val backgroundColor: Color?,
            )
        }
    }
}
