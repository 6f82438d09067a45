/*
 * Binds a header section into a layout that holds a SectionView for the title and a RowView for
 * the description. The title is wrapped with Section.fromTitle. The description is built with
 * RowBuilder as a single leading label in the regular font and then applied to the row as its
 * configuration.
 */
package com.instacart.shopper.training.checklist

import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.Section
import com.instacart.design.molecules.SectionView
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.training.TrainingSection
import com.instacart.shopper.training.impl.R
import com.instacart.design.R as DesignR

/**
 * As a data class, its equality and hashCode come from the section alone.
 */
internal data class TrainingSectionHeaderModel(
    val section: TrainingSection.Header,
) : EpoxyViewModel<ConstraintLayout>(R.layout.training_section_header) {
    /**
     * Both views are delegated properties, resolved through view using ids from the
     * training_section_header layout.
     */
    private val trainingHeaderSectionTitle by view<SectionView>(R.id.training_headerSection_title)
    private val trainingHeaderSectionDescription by view<RowView>(R.id.training_headerSection_description)

    override fun bind() {
        trainingHeaderSectionTitle.setSection(Section.fromTitle(section.title))
        val builder = RowBuilder(
                DesignR.style.ds_body_large_1,
                DesignR.style.ds_body_large_2,
        )
        // The description is the row's only content. It is a leading label with no trailing
        // option.
        builder.leading(
                builder.label(
                        section.description,
                        fontStyle = DesignR.attr.ds_font_regular,
                )
        )
        val profileActionConfiguration = builder.build("")
        trainingHeaderSectionDescription.setConfiguration(profileActionConfiguration)
    }
}
