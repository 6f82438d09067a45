/*
 * Defines the closed set of selection row models: checkbox, radio and switch rows, plus two
 * trailing-only variants that a renderer can branch on. Each checkbox, radio and switch variant
 * has a companion invoke. It runs a DSL builder block, copies the control state into a
 * RowCallback, turns the builder's labels into RowLabelSpec values and returns the data class.
 * These factories require a primary label and throw IllegalStateException when none is set. They
 * fill only the primary and secondary labels, so label3 stays null unless a constructor is called
 * directly.
 */
package com.instacart.design.compose.molecules.rows.specs

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp

import com.instacart.design.compose.molecules.rows.specs.builders.CheckboxRowSpecBuilder
import com.instacart.design.compose.molecules.rows.specs.builders.RadioRowSpecBuilder
import com.instacart.design.compose.molecules.rows.specs.builders.SelectionRowRadioTrailingOptionBuilder
import com.instacart.design.compose.molecules.rows.specs.builders.SwitchRowSpecBuilder
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec
import com.instacart.design.compose.molecules.specs.SwitchStyle

/**
 * Sealed, so every selection row variant is declared here and when expressions over it can be
 * exhaustive.
 */
public sealed interface SelectionRowSpec {
    /**
     * Marker for values allowed in a selection row's trailing slot. RowIconSpec, RowImageSpec and
     * RowLabelOptionSpec opt in by implementing it.
     */
    public interface TrailingOption

    public data class Checkbox(
        public val leading: Leading,
        public val trailing: TrailingOption? = null,
        public val checkbox: RowCallback.Checkbox,
        public val startPadding: Dp = Dp.Unspecified,
        public val trailingAlignment: Alignment = Alignment.Center,
    ) : SelectionRowSpec {
        /**
         * Holds up to three labels; only the first is required.
         */
        public data class Leading(
            public val label: RowLabelSpec,
            public val label2: RowLabelSpec? = null,
            public val label3: RowLabelSpec? = null,
        )

        public companion object {
            /**
             * Runs the block against a fresh builder and maps its leading section into a Checkbox.
             * Trailing and startPadding keep their defaults.
             */
            public operator fun invoke(block: CheckboxRowSpecBuilder.() -> Unit): Checkbox {
                val builder = CheckboxRowSpecBuilder()
                builder.block()
                val leading = builder.leading
                // Copies the checked state and handler from the builder into the callback the row
                // exposes.
                val checkbox = RowCallback.Checkbox(
                    checked = leading.checkbox.checked,
                    onChecked = leading.checkbox.onChecked,
                )
                // If the block never set a label, error() throws here.
                val label = leading.label?.buildPrimary() ?: error("label is required")
                // The secondary label is optional, and whether it is present also picks the
                // trailing alignment below.
                val label2 = leading.label2?.buildSecondary()

                return Checkbox(
                    leading = Leading(
                        label = label,
                        label2 = label2,
                    ),
                    checkbox = checkbox,
                    // Rows with a secondary label align the control to the top
                    trailingAlignment = if (label2 == null) {
                        Alignment.Center
                    } else {
                        Alignment.TopCenter
                    },
                )
            }
        }
    }

    public data class Radio(
        public val radio: RowCallback.Radio,
        public val leading: Leading,
        public val trailing: Trailing? = null,
        public val startPadding: Dp = Dp.Unspecified,
        public val trailingAlignment: Alignment = Alignment.Center,
    ) : SelectionRowSpec {
        /**
         * Derived from radio, so it is false whenever onSelected is null. As a body property it is
         * left out of equals and copy, but it always follows radio.
         */
        public val trailingEnabled: Boolean = radio.onSelected != null

        public data class Leading(
            public val label: RowLabelSpec,
            public val label2: RowLabelSpec? = null,
            public val label3: RowLabelSpec? = null,
        )

        /**
         * Pairs a trailing option with a click callback. The factory below always passes onClick
         * as null.
         */
        public data class Trailing(
            public val option: TrailingOption,
            public val onClick: RowCallback? = null,
        )

        public companion object {
            /**
             * Works like the checkbox factory, but also turns the builder's trailing choice into a
             * Trailing wrapper.
             */
            public operator fun invoke(block: RadioRowSpecBuilder.() -> Unit): Radio {
                val builder = RadioRowSpecBuilder()
                builder.block()
                val leading = builder.leading
                val radio = RowCallback.Radio(
                    selected = leading.radio.selected,
                    onSelected = leading.radio.onSelected,
                )
                val label = leading.label?.buildPrimary() ?: error("label is required")
                val label2 = leading.label2?.buildSecondary()

                // A Label choice is built with buildLabel and a Regular one with build. Either
                // result becomes Trailing.option.
                return Radio(
                    leading = Leading(
                        label = label,
                        label2 = label2,
                    ),
                    trailing = when(val trailing = builder.trailing.option) {
                        is SelectionRowRadioTrailingOptionBuilder.Label -> trailing.buildLabel()
                        is SelectionRowRadioTrailingOptionBuilder.Regular -> trailing.build()
                        // When no trailing option was chosen, trailing is null rather than an
                        // empty wrapper.
                        null -> null
                    }?.let { option ->
                        Trailing(option=option, onClick=null)
                    },
                    radio = radio,
                    // Rows with a secondary label align the control to the top
                    trailingAlignment = if (label2 == null) {
                        Alignment.Center
                    } else {
                        Alignment.TopCenter
                    },
                )
            }
        }
    }

    /**
     * Unlike checkbox and radio rows, it has no padding or alignment fields, and any extra option
     * lives inside Leading.
     */
    public data class Switch(
        public val leading: Leading,
        public val switch: RowCallback.Switch,
        public val style: SwitchStyle,
    ) : SelectionRowSpec {
        /**
         * The factory never sets option or label3, so both stay null on that path.
         */
        public data class Leading(
            public val label: RowLabelSpec,
            public val label2: RowLabelSpec? = null,
            public val label3: RowLabelSpec? = null,
            public val option: TrailingOption? = null,
        )

        public companion object {
            /**
             * Unlike the other two factories, it reads control state and style from the builder's
             * trailing section, not its leading section.
             */
            public operator fun invoke(block: SwitchRowSpecBuilder.() -> Unit): Switch {
                val builder = SwitchRowSpecBuilder()
                builder.block()
                val leading = builder.leading
                val switch = RowCallback.Switch(
                    checked = builder.trailing.switch.checked,
                    onChecked = builder.trailing.switch.onChecked,
                )

                // A missing primary label throws here, just as in the checkbox and radio
                // factories.
                return Switch(
                    leading = Leading(
                        label = leading.label?.buildPrimary() ?: error("label is required"),
                        label2 = leading.label2?.buildSecondary(),
                    ),
                    switch = switch,
                    style = builder.trailing.switch.style,
                )
            }
        }
    }

    /**
     * Lighter variant with every field nullable and no factory, so the label and checkbox state
     * may both be absent.
     */
    public data class TrailingCheckbox(
        public val leading: RowLabelSpec? = null,
        public val checkbox: RowCallback.Checkbox? = null,
    ) : SelectionRowSpec

    /**
     * Radio counterpart of TrailingCheckbox, also without a builder factory.
     */
    public data class TrailingRadio(
        public val leading: RowLabelSpec? = null,
        public val radio: RowCallback.Radio? = null,
    ) : SelectionRowSpec
}
