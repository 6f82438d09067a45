package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType

object SheetSpec {

    /**
     * Data-class equality includes the onClick lambda, which compares by instance, so two actions
     * with the same text but separately created lambdas are not equal.
     */
    public data class Action(
        val label: TextSpec,
        val sublabel: TextSpec?,
        val color: ColorSpec?,
        val iconSlot: IconSlot?,
        val onClick: () -> Unit,
    ) {
        /**
         * Shorthand for a plain action: the ResourceText becomes the label, and sublabel, color
         * and iconSlot are all null.
         */
        constructor(
            text: ResourceText,
            onClick: () -> Unit
        ) : this(label = text, sublabel = null, color = null, iconSlot = null, onClick = onClick)
    }

    data class Button(
        val text: TextSpec,
        val loading: Boolean,
        val onClick: () -> Unit
    ) {
        /**
         * The text and click under the names most callers give them: title and action.
         */
        constructor(
            title: TextSpec,
            action: () -> Unit,
            loading: Boolean = false
        ) : this(text = title, loading = loading, onClick = action)
    }

    /**
     * onSelected is the last parameter, so it can be passed as a trailing lambda; isEnabled
     * defaults to true and imageSlot to null.
     */
    public data class Selection(
        val label: TextSpec,
        val isSelected: Boolean,
        val isEnabled: Boolean = true,
        val imageSlot: ContentSlot? = null,
        val onSelected: () -> Unit,
    )

    /**
     * A set of common sheets that are widely used and so have been templatized:
     */
    sealed interface StandardSheet : Dismissable {
        // ================================== Action Sheet ================================== //
        /**
         * An action sheet which lists different actions and a secondary button at the end.
         */
        data class ActionSheet(
            val title: TextSpec? = null,
            val description: TextSpec? = null,
            val actions: List<Action>,
            val secondaryButton: Button,
            override val onDismissRequest: (() -> Unit)? = null
        ) : StandardSheet

        // =============================== Confirmation Sheet =============================== //

        /**
         * A bottom sheet that requires a confirmation. It can be one of two personalities:
         * * Primary Button - a secondary button and a primary button
         * * Detrimental Button - a secondary button and a detrimental button
         *
         * Preconditions:
         *   At least one of title and description must be filled.
         */
        data class ConfirmationSheet(
            val title: TextSpec?,
            val description: TextSpec?,
            val buttons: Buttons,
            override val onDismissRequest: (() -> Unit)? = null
        ) : StandardSheet {
            /**
             * The dismiss request under the name most callers give it.
             */
            constructor(
                title: TextSpec?,
                description: TextSpec?,
                onDismiss: (() -> Unit)?,
                buttons: Buttons,
            ) : this(title = title, description = description, buttons = buttons, onDismissRequest = onDismiss)

            init {
                // Runs on every construction, including copy(), so a sheet with both title and
                // description null fails with IllegalArgumentException rather than rendering with
                // no heading text.
                require(title != null || description != null) {
                    "you need either a title or a description"
                }
            }

            /**
             * Sealed, so a `when` over the buttons is exhaustive and adding a variant forces every
             * such `when` to handle it.
             */
            sealed class Buttons {
                /**
                 * Both variants carry a secondary button, so callers can read it without branching
                 * on the subtype; only the second button differs.
                 */
                abstract val secondaryButton: Button

                data class Primary(
                    override val secondaryButton: Button,
                    val primaryButton: Button
                ) : Buttons()

                data class Detrimental(
                    override val secondaryButton: Button,
                    val detrimentalButton: Button
                ) : Buttons()
            }
        }

        // ================================= Selection Sheet ================================= //

        /**
         * Allow the user to select an option or not.
         */
        data class SelectionSheet(
            val selectionItems: List<Selection>,
            val secondaryButton: Button,
            override val onDismissRequest: (() -> Unit)? = null
        ) : StandardSheet

        // =============================== Information Sheet ================================= //

        /**
         * Displays an informative message to users as a bottom sheet.
         * This sheet defines everything needed and has an optional primary button.
         */
        data class InformationSheet(
            val title: TextSpec?,
            val eyebrowText: TextSpec? = null,
            val description: RichTextSpec,
            val descriptionTextStyleSpec: TextStyleSpec = TextStyleSpec.BodyRegular,
            val disclaimer: TextSpec? = null,
            val link: Link? = null,
            val termsAndConditions: TextSpec? = null,
            val artwork: ContentSlot? = null,
            val closeButton: InformationButton? = null,
            val primaryButton: InformationButton? = null,
            override val onDismissRequest: (() -> Unit)? = null
        ) : StandardSheet {

            /**
             * The sheet under the names most callers give its parts: image is the artwork, button
             * the primary button, secondaryButton the close button (drawn as the secondary one)
             * and onDismiss the dismiss request.
             */
            constructor(
                title: TextSpec?,
                description: RichTextSpec,
                image: ContentSlot? = null,
                button: InformationButton? = null,
                secondaryButton: InformationButton? = null,
                onDismiss: (() -> Unit)? = null,
            ) : this(
                title = title,
                description = description,
                artwork = image,
                closeButton = secondaryButton,
                primaryButton = button,
                onDismissRequest = onDismiss,
            )

            data class Link(
                val text: ResourceText,
                val onClick: () -> Unit
            )

            data class InformationButton(
                val button: Button,
                val type: ButtonType = ButtonType.Secondary,
                val loading: Boolean = false,
                val enabled: Boolean = true,
            ) {
                /**
                 * The type under the name most callers give it.
                 */
                constructor(button: Button, buttonType: ButtonType) : this(button, type = buttonType)
            }
        }
    }
}
