/*
 * Holds the immutable model of the earnings batch summary screen. Component is a sealed hierarchy
 * with one subclass per kind of row, and it nests further sealed types for actions and markers.
 * Sizes, styles, icons and some labels are held as Android resource ids rather than pixels or
 * text. As data classes, rows compare by value.
 */
package com.instacart.shopper.earnings.batchsummary.data

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.instacart.design.atoms.Color
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.data.Badge
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.maps.utilities.models.MarkerAnchor

/**
 * One earnings batch summary as the screen shows it: its rows in screen order and the sheets to
 * offer once it is loaded.
 */
data class EarningsBatchSummary(
    val components: List<Component>,
    val sheets: List<Sheet>,
) {
    /**
     * Component is sealed, so a when over it must cover every subclass, including both
     * ChangedOrder kinds.
     */
    sealed class Component {
        data class Space(@DimenRes val height: Int, val color: Color) : Component()

        /** A section divider with space around it, a subsection divider, or a bare line. */
        data class Divider(val hasVerticalSpace: Boolean, val isSubsection: Boolean) : Component()

        data class BatchEarningsOverview(
            val surtitle: String,
            val title: String,
            val subtitle: String?,
            @StyleRes val textAppearance: Int,
            val hasPeakBoost: Boolean,
        ) : Component()

        data class Notice(val text: String, val color: ColorSpec, val icon: IconSlot) : Component()

        /**
         * textColor and action default to null, so callers may leave them out. LaunchUrl is the
         * only kind of Action.
         */
        data class SectionHeaderFooter(
            val text: String,
            @StyleRes val textAppearance: Int,
            val backgroundColor: Color,
            @DimenRes val verticalPadding: Int,
            val textColor: Color? = null,
            val action: Action? = null,
        ) : Component() {
            sealed class Action {
                data class LaunchUrl(val url: String) : Action()
            }
        }

        data class TipCard(
            @DimenRes val animationHeight: Int,
            val text: String,
            val actionText: String,
            val completedActionText: String,
            val deliveryIds: List<String>,
            val hasSentThanks: Boolean,
        ) : Component()

        /**
         * value, originalValue, tooltip and tooltipUrl are all nullable, so only label and style
         * are always present.
         */
        data class ReceiptLineItem(
            val label: String,
            val value: String?,
            val originalValue: String?,
            val style: Style,
            val tooltip: Tooltip?,
            val tooltipUrl: String?,
        ) : Component() {
            enum class Style { Total, Pending, Regular, Subheader, Child, Child2Html, Bold, Default }

            data class Tooltip(
                val closeButtonText: String?,
                val title: String,
                val text: String,
                val action: Action?,
            ) {
                data class Action(val title: String, val url: String)
            }
        }

        /** A map of the batch's pins; [bounds] are the locations the first camera fits. */
        data class Map(
            val markers: List<Marker>,
            val bounds: List<LatLng>,
            @DimenRes val padding: Int,
        ) : Component() {
            /**
             * Every marker kind must supply latLng, so code can place any marker without knowing
             * its subclass.
             */
            sealed class Marker {
                abstract val latLng: LatLng

                /**
                 * The badge is already a drawable badge, so this marker needs no image load.
                 * MarkerWithLoadableImage is different: its logoUrl may be null.
                 */
                data class ReadyMadeMarker(
                    override val latLng: LatLng,
                    val badge: Badge.DrawableBadge,
                ) : Marker()

                /** A marker whose logo loads from [logoUrl]; [fallback] shows until it has. */
                data class MarkerWithLoadableImage(
                    override val latLng: LatLng,
                    val logoUrl: String?,
                    @DimenRes val iconSize: Int,
                    val fallback: Badge,
                    val anchor: MarkerAnchor = MarkerAnchor.CENTER,
                ) : Marker()
            }
        }

        /**
         * icon is a drawable resource id. subtitles is a mutable ArrayList rather than a List, so
         * changing it after construction also changes this step and its equality.
         */
        data class TimelineStep(
            @DrawableRes val icon: Int,
            val surtitle: String,
            val title: String,
            val subtitles: ArrayList<String>,
            val hasLine: Boolean,
            val lineColor: Color,
            val iconColor: Color,
        ) : Component()

        data class BatchDescriptionOverview(
            val title: String,
            val subtitle: String,
            val showIcon: Boolean,
            val iconCollapsed: IconSlot,
            val iconExpanded: IconSlot,
            val iconColor: ColorSpec,
        ) : Component()

        sealed class ChangedOrder : Component() {
            data class Header(@DrawableRes val icon: Int, val text: String) : ChangedOrder()

            /**
             * separatorText and surtitle are string resource ids and are null when absent.
             * description1 is a CharSequence, so it can carry styled text, while description2 is a
             * plain String.
             */
            data class Item(
                @StringRes val separatorText: Int?,
                val imageUrl: String,
                @DrawableRes val placeholderImage: Int,
                @StringRes val surtitle: Int?,
                val description1: CharSequence,
                val description2: String,
            ) : ChangedOrder()
        }

        data class NavigationRow(
            val leading: AttributedTextSpec,
            val trailing: AttributedTextSpec,
            val deeplink: String,
        ) : Component() {
            /**
             * The id is recomputed on every read and is not a constructor property, so equals and
             * copy leave it out. A deeplink of "a" gives "navigation-row-a", and two rows with the
             * same deeplink share an id.
             */
            val id: String get() = "navigation-row-$deeplink"
        }

        data class SavableReceipt(val title: String, val filename: String, val content: String) : Component() {
            /**
             * The id is built the same way as NavigationRow.id. A filename of "r.pdf" gives
             * "savable-receipt-r.pdf", so two receipts with the same filename share an id.
             */
            val id: String get() = "savable-receipt-$filename"
        }

        /** A titled section of bullet points that the shopper opens and closes. */
        data class ExpandableSection(
            val key: Any,
            val title: String,
            val bulletPoints: List<String>,
            val onToggleSection: (Boolean) -> Unit,
            val isExpanded: Boolean,
            val cta: Cta?,
        ) : Component() {
            /**
             * Cta holds a lambda, as onToggleSection does, so equality depends on function
             * identity. Two sections with the same text that are built with new lambdas are not
             * equal.
             */
            data class Cta(val text: String, val onClick: () -> Unit)
        }
    }

    sealed class Sheet {
        /**
         * illustration is a drawable resource id and closeActionText is a string resource id,
         * while title and description are ready text.
         */
        data class InfoSheet(
            val type: Type,
            val title: String,
            val description: String,
            val action: Action,
            @DrawableRes val illustration: Int,
            @StringRes val closeActionText: Int,
        ) : Sheet() {
            /**
             * TipReimbursement is the only type, so a when over Type has one branch.
             */
            enum class Type { TipReimbursement }

            data class Action(val title: String, val url: String)
        }
    }
}
