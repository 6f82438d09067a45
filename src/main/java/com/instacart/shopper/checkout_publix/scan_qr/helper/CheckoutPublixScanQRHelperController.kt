/*
 * Builds an Epoxy list for a helper screen from one Configuration: an image, a title row, then
 * collapsible sections whose numbered instructions appear only while expanded, with an optional
 * red action row at the end. The controller keeps no state of its own. Tapping a section reports
 * the opposite of its current expanded flag to the Listener, and the change shows only once a new
 * Configuration is set as the controller's data.
 */
package com.instacart.shopper.checkout_publix.scan_qr.helper

import android.content.Context

import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.design.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.internal.IconDrawableImpl
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.icon.IconUtils
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsRowEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ImageEpoxyModel

class CheckoutPublixScanQRHelperController(
    private val context: Context,
    private val listener: Listener,
) : TypedEpoxyController<CheckoutPublixScanQRHelperController.Configuration>() {
    interface Listener {
        /**
         * sectionIndex is the section's position in config.sections, and expanded is the requested
         * new state, not the current one.
         */
        fun onExpandedChange(config: Configuration, sectionIndex: Int, expanded: Boolean)
    }

    /**
     * The action defaults to a no-op, so a label-only Action does nothing when invoked.
     */
    data class Action(
        val label: String,
        val action: () -> Unit = {},
    )

    data class Configuration(
        val imageResId: Int,
        val title: String,
        val sections: List<Section>,
        val primaryAction: Action,
        val detrimentalAction: Action?,
    )

    data class Section(
        val label: String,
        val instructions: List<String>,
        val expanded: Boolean,
    )

    /**
     * Models are added in a fixed order: image, title, each section with its instructions and
     * divider, then the detrimental row.
     */
    override fun buildModels(data: Configuration) {
        val imageModel = ImageEpoxyModel(data.imageResId)
        imageModel.id("image")
        add(imageModel)

        val titleModel = DsRowEpoxyModel(title {
            leading(data.title)
        })
        titleModel.id("title")
        add(titleModel)

        data.sections.forEachIndexed { i, section ->
            val icon = if (section.expanded) Icons.ChevronUp else Icons.ChevronDown

            val sectionRow = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2).apply {
                // The lambda captures this build's data and index, so the listener receives the
                // Configuration that drew the row.
                leading(section.label, Row.LeadingOption.Selectable(onSelected = {
                    listener.onExpandedChange(data, i, !section.expanded)
                }))
                trailing(option = Row.TrailingOption.Icon(icon))
            }.build("")
            val sectionModel = DsRowEpoxyModel(sectionRow)
            sectionModel.id("section-${section.label}")
            add(sectionModel)

            if (data.sections[i].expanded) {
                // Instructions are numbered from one: the third instruction gets an identifier
                // icon showing "3".
                section.instructions.forEachIndexed { j, text ->
                    val iconDrawable = IconUtils.createIdentifierIconDrawable(context, "${j + 1}")

                    val instructionModel = DsRowEpoxyModel(subSection {
                        leading(text, Row.LeadingOption.Icon(IconDrawableImpl(iconDrawable)))
                    })
                    // The model id is keyed by the instruction text.
                    instructionModel.id("subsection-$text")
                    add(instructionModel)
                }
            }

            // Every section but the last is followed by a sub-section divider
            val dividerModel = ComposeEpoxyModel(i < data.sections.size - 1, false) { isSubSection ->
                if (isSubSection) {
                    SubSectionDivider()
                } else {
                    // Only the last section gets a full SectionDivider. With three sections,
                    // indices 0 and 1 get sub-section dividers and index 2 gets this one.
                    SectionDivider()
                }
            }
            dividerModel.id("divider-${section.label}")
            add(dividerModel)
        }

        // When detrimentalAction is null, no row is added after the sections.
        data.detrimentalAction?.let { detrimentalAction ->
            val detrimentalRow = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2).apply {
                leading(
                    label(detrimentalAction.label, TextColor.DETRIMENTAL),
                    Row.LeadingOption.Selectable(onSelected = { detrimentalAction.action.invoke() }),
                )
            }.build("")
            val detrimentalModel = DsRowEpoxyModel(detrimentalRow)
            detrimentalModel.id("detrimental")
            add(detrimentalModel)
        }
    }

    /**
     * Both labels use ds_body_large_2 and the trailing text is PRIMARY, giving instruction rows a
     * lighter style than section rows.
     */
    fun subSection(id: String = "", build: RowBuilder.() -> Unit): Row {
        return RowBuilder(
            leadingLabelStyle = R.style.ds_body_large_2,
            trailingLabelStyle = R.style.ds_body_large_2,
            trailingLabelColor = TextColor.PRIMARY,
        ).apply {
            build()
        }.build(id)
    }

    /**
     * The leading label uses ds_title_medium and the trailing label ds_label_small. The id
     * defaults to an empty string, as in the title call.
     */
    fun title(id: String = "", build: RowBuilder.() -> Unit): Row {
        return RowBuilder(R.style.ds_title_medium, R.style.ds_label_small).apply {
            build()
        }.build(id)
    }
}
