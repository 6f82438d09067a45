/*
 * Builds the header for one work offer section from an optional map of banner data keyed by
 * section type. The title function receives the section's offer count plus the banner batch count
 * for its type. The first section shows its description as the subtitle, while later sections show
 * the guarantee title for the count across all sections. One icon at most is chosen, trailing
 * before leading before guarantee, and only the trailing icon sends an event through the supplied
 * consumer.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSectionBannersData
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEvent
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.SectionHeader
import com.instacart.shopper.delivery.orientation.DeliveryOrientationRoute
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.shopper.sheet.expanding.IconAlignment
import com.instacart.shopper.ids.shopper.sheet.expanding.IconSpec
import com.instacart.shopper.virtual.batches.WorkOfferSection

/**
 * Builds the header of a work offer section
 */
internal class SectionHeaderFactory(
    private val section: WorkOfferSection,
    private val totalGuaranteeEligibleCountInAllSections: Int,
    private val isFirstSection: Boolean,
    private val eventConsumer: (BatchListSheetEvent) -> Unit
) : Function1<Map<String, BatchListSectionBannersData>?, SectionHeader> {

    /**
     * Define the icon to show, prioritizing in the following order:
     * - Trailing icon: opens the delivery orientation when tapped
     * - Leading icon
     * - Guarantee icon: when any section has guarantee eligible offers
     */
    override fun invoke(banners: Map<String, BatchListSectionBannersData>?): SectionHeader {
        // Copying the icons into locals lets the when branches below smart-cast them to non-null.
        val trailingIcon = section.trailingIcon
        val leadingIcon = section.leadingIcon
        // Example: 3 offers and a banner entry with batchCount 2 pass 5 to the title function,
        // while a null map or a missing type adds 0; a null title function result goes through
        // orEmpty.
        return SectionHeader(
            title = (section.title?.invoke(section.offers.size + (banners?.get(section.type)?.batchCount ?: 0)).orEmpty()),
            subtitle = if (isFirstSection) section.description else section.guarantee?.title?.invoke(totalGuaranteeEligibleCountInAllSections),
            titleIcon = when {
                trailingIcon != null -> IconSpec(
                    icon = trailingIcon,
                    iconAlignment = IconAlignment.TRAILING,
                    iconClickSpec = IconSpec.IconClickSpec(null) {
                        // Tapping the trailing icon asks the sheet to navigate to the delivery
                        // orientation route with a null argument.
                        eventConsumer(
                            BatchListSheetEvent.NavigateToRouteEvent(
                                DeliveryOrientationRoute(null)
                            )
                        )
                    }
                )

                leadingIcon != null -> IconSpec(
                    icon = leadingIcon,
                    iconAlignment = IconAlignment.LEADING,
                    iconClickSpec = null
                )

                // The guarantee icon appears only when this section has neither icon and the
                // all-section guarantee count is nonzero; otherwise the header has no icon.
                totalGuaranteeEligibleCountInAllSections != 0 -> IconSpec(
                    icon = Icons.Guarantee.customize(ColorSpec.brandLoyaltyRegular),
                    iconAlignment = IconAlignment.TRAILING,
                    iconClickSpec = null
                )

                else -> null
            }
        )
    }
}
