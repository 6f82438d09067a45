/*
 * Renders one checklist step as a RowView: a check icon coloured by completion, a title and
 * subtitle that turn grey when the step is disabled, and a trailing switch or chevron. Taps on the
 * row and on the switch both send the step's event through onEvent. Whether anything is clickable
 * is decided by shouldDisableView, which is recomputed from the section on every read.
 */
package com.instacart.shopper.training.checklist

import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.row.RowView
import com.instacart.design.view.setOnClick
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.training.TrainingEvent
import com.instacart.shopper.training.TrainingSection
import com.instacart.shopper.training.impl.R
import com.instacart.design.R as DesignR

internal data class TrainingSectionStepModel(
    val section: TrainingSection.Step,
) : EpoxyViewModel<RowView>(R.layout.training_section_checklist_item) {

    /**
     * A step counts as disabled when it is flagged as disabled or has no event to send. Because of
     * this, the later getEvent()!! calls run only on paths where getEvent() returned non-null
     * during bind.
     */
    private val shouldDisableView: Boolean
        get() = section.isDisabled || section.getEvent() == null

    /**
     * This must be assigned before the row or switch is tapped, because the click lambdas read it
     * when they run. It is declared in the class body, so it takes no part in the data class
     * equals or hashCode.
     */
    lateinit var onEvent: (TrainingEvent) -> Unit

    override fun bind(view: RowView) {
        super.bind(view)
        val config = RowBuilder(
            DesignR.style.ds_body_large_1,
            DesignR.style.ds_body_large_2,
            DesignR.style.ds_body_medium_2,
            TextColor.PRIMARY,
        )
            .also {
                // Both states use the same Approved icon, and only its colour changes: grayscale
                // 30 when not completed, brand primary when completed.
                val icon = when (section.isCompleted) {
                    false -> Row.LeadingOption.Icon(
                        icon = Icons.Approved,
                        color = ResourceColor(DesignR.color.ds_system_grayscale_30),
                    )

                    true -> Row.LeadingOption.Icon(
                        icon = Icons.Approved,
                        color = ResourceColor(DesignR.color.ds_brand_primary_regular),
                    )
                }
                // While enabled, the title is brand secondary dark and the subtitle is brand
                // secondary regular. For example, a step with isDisabled true, or with a null
                // getEvent(), shows both in grayscale 30.
                it.leading(
                    it.label(
                        section.title,
                        TextColor.toTextColor(
                            ResourceColor(DesignR.color.ds_brand_secondary_dark)
                                .takeIf { shouldDisableView.not() } ?: ResourceColor(DesignR.color.ds_system_grayscale_30)
                        ),
                    ),
                    it.label(
                        section.subtitle,
                        TextColor.toTextColor(
                            ResourceColor(DesignR.color.ds_brand_secondary_regular)
                                .takeIf { shouldDisableView.not() } ?: ResourceColor(DesignR.color.ds_system_grayscale_30)
                        ),
                    ),
                    icon,
                )
            }
            .also {
                val toggleData = section.toggleData
                // A step with toggleData gets a switch that shows toggleData.selected. Its
                // onChecked is null when the step is disabled and otherwise sends the step's
                // event. A step without toggleData gets a chevron instead.
                if (toggleData != null) {
                    it.trailing(
                        null,
                        Row.TrailingOption.Switch(
                            isChecked = toggleData.selected,
                            onChecked = if (shouldDisableView.not()) {
                                { onEvent(section.getEvent()!!) }
                            } else null
                        )
                    )
                } else {
                    it.trailing(
                        null,
                        Row.TrailingOption.Icon(Icons.ChevronRight)
                    )
                }
            }
            .build("")

        view.setConfiguration(config)

        // For disabled steps the click listener is cleared, so a reused view does not keep a
        // handler from an earlier binding.
        if (shouldDisableView) {
            view.setOnClickListener(null)
        } else {
            view.setOnClick {
                onEvent(section.getEvent()!!)
            }
        }
        // The view's enabled flag is the inverse of shouldDisableView, matching the click handling
        // above.
        view.isEnabled = shouldDisableView.not()
    }
}
