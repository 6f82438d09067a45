/*
 * Builds the action row for one scanned package in a multi-scan weight list, and supplies small
 * callable classes that turn UI callbacks into MultiScanWeightPackagesEvent values.
 * PackageRowSpecBuilder is the entry point. Applied to an ActionRowSpecBuilder, it fills the
 * leading side through PackageRowLeadingBuilder and the trailing side through the shared
 * PackageRowTrailingBuilder object. PackageRowLeadingBuilder in turn sets the row's image, its two
 * rich labels and its click handler. Each event class keeps only the events sink and, where
 * needed, a package id, and emits one fixed event per call without holding state between calls.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.design.compose.molecules.rows.specs.click.onClick
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.LayoutPolicy
import com.instacart.design.compose.molecules.rows.specs.ActionRowLeadingBuilder
import com.instacart.design.compose.molecules.rows.specs.ActionRowSpecBuilder
import com.instacart.design.compose.molecules.rows.specs.ActionRowTrailingBuilder
import com.instacart.design.compose.molecules.rows.specs.builders.options.RowIconBuilder
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.quantify.multiscan.MultiScanPackage
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.image.NetworkImage
import javax.inject.Named

class MultiScanWeightPackagesTransformerImpl(
    @param:Named("shopper_order_item_id") val shopperOrderItemId: Long,
    val idsTransformer: IdsTransformerImpl,
    val validationMessageResolver: MultiScanValidationMessageResolver,
) {

    // --- Event callback classes ---

    class AddPackageClick(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        /**
         * Emits AddPackageClicked, which carries no payload, on every invocation.
         */
        override fun invoke() = events.invoke(MultiScanWeightPackagesEvent.AddPackageClicked)
    }

    class SubmitButtonClick(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        /**
         * Carries no package id, so the receiver must know from its own state what is being
         * submitted.
         */
        override fun invoke() = events.invoke(MultiScanWeightPackagesEvent.SubmitButtonClicked)
    }

    /**
     * Emits the same DismissSheet event as ValidationSheetDismiss, so the event alone does not
     * tell the receiver which sheet was dismissed.
     */
    class DeleteSheetDismiss(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        override fun invoke() = events.invoke(MultiScanWeightPackagesEvent.DismissSheet)
    }

    /**
     * The package id is fixed at construction, so a later invocation confirms removal of that
     * exact id, whatever the list holds by then.
     */
    class DeleteConfirmClick(
        private val events: (MultiScanWeightPackagesEvent) -> Unit,
        private val packageId: Long,
    ) : () -> Unit {
        override fun invoke() =
            events.invoke(MultiScanWeightPackagesEvent.ConfirmRemovePackage(packageId))
    }

    /**
     * Produces the same GoBackBtnConfirmationSheetClick event as DeleteGoBackAction,
     * ValidationGoBackClick and ValidationGoBackAction.
     */
    class DeleteGoBackClick(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        override fun invoke() =
            events.invoke(MultiScanWeightPackagesEvent.GoBackBtnConfirmationSheetClick)
    }

    class ValidationSheetDismiss(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        override fun invoke() = events.invoke(MultiScanWeightPackagesEvent.DismissSheet)
    }

    class ValidationGoBackClick(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        override fun invoke() =
            events.invoke(MultiScanWeightPackagesEvent.GoBackBtnConfirmationSheetClick)
    }

    /**
     * Emits ConfirmSubmitWithWarning, the same event as ValidationConfirmAction.
     */
    class ValidationConfirmClick(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        override fun invoke() =
            events.invoke(MultiScanWeightPackagesEvent.ConfirmSubmitWithWarning)
    }

    /**
     * Keeps the whole package but forwards only its id, which is read when the callback runs
     * rather than at construction.
     */
    class RemovePackageIconClick(
        private val events: (MultiScanWeightPackagesEvent) -> Unit,
        private val pkg: MultiScanPackage,
    ) : () -> Unit {
        override fun invoke() =
            events.invoke(MultiScanWeightPackagesEvent.RemovePackageIconClicked(pkg.id))
    }

    class DeleteGoBackAction(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        override fun invoke() =
            events.invoke(MultiScanWeightPackagesEvent.GoBackBtnConfirmationSheetClick)
    }

    /**
     * Gives the same result as DeleteConfirmClick: the captured packageId wrapped in
     * ConfirmRemovePackage.
     */
    class DeleteConfirmAction(
        private val events: (MultiScanWeightPackagesEvent) -> Unit,
        private val packageId: Long,
    ) : () -> Unit {
        override fun invoke() =
            events.invoke(MultiScanWeightPackagesEvent.ConfirmRemovePackage(packageId))
    }

    class ValidationGoBackAction(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        override fun invoke() =
            events.invoke(MultiScanWeightPackagesEvent.GoBackBtnConfirmationSheetClick)
    }

    class ValidationConfirmAction(private val events: (MultiScanWeightPackagesEvent) -> Unit) : () -> Unit {
        override fun invoke() =
            events.invoke(MultiScanWeightPackagesEvent.ConfirmSubmitWithWarning)
    }

    // --- Label callback builders ---

    class PackageLabelBuilder(
        private val packageLabel: TextSpec,
    ) : (RichTextSpecLabelBuilder) -> Unit {
        /**
         * Colors the first line SystemGrayscale80, while the weight line uses SystemGrayscale60,
         * so the two lines of a row differ in color.
         */
        override fun invoke(builder: RichTextSpecLabelBuilder) {
            builder.text = AttributedTextSpec(AttributedText(packageLabel, ColorSpec.SystemGrayscale80))
        }
    }

    class PackageWeightLabelBuilder(
        private val packageWeightText: TextSpec,
    ) : (RichTextSpecLabelBuilder) -> Unit {
        /**
         * Wraps the weight text in a single attributed span, with no per-part styling.
         */
        override fun invoke(builder: RichTextSpecLabelBuilder) {
            builder.text = AttributedTextSpec(AttributedText(packageWeightText, ColorSpec.SystemGrayscale60))
        }
    }

    // --- Leading/trailing action builders ---

    class PackageRowLeadingBuilder(
        private val item: ISItem,
        private val packageLabel: TextSpec,
        private val packageWeightText: TextSpec,
        private val events: (MultiScanWeightPackagesEvent) -> Unit,
        private val pkg: MultiScanPackage,
    ) : (ActionRowLeadingBuilder) -> Unit {
        override fun invoke(builder: ActionRowLeadingBuilder) {
            // The image loads from the item's imageUrl, takes packageLabel as its text, and uses a
            // default ItemPlaceholderSpec. The empty trailing lambda leaves the remaining image
            // options unchanged.
            builder.option = builder.image(
                NetworkImage(
                    item.imageUrl,
                    packageLabel,
                    ItemPlaceholderSpec(),
                ),
            ) {}
            // The package label goes in the primary label slot and the weight in label2, so the
            // weight shows as the secondary line.
            builder.label = builder.richLabel(PackageLabelBuilder(packageLabel))
            builder.label2 = builder.richLabel(PackageWeightLabelBuilder(packageWeightText))
            // The row's click handler is set on the leading side. It emits
            // RemovePackageIconClicked with this package's id.
            builder.onClick = onClick(RemovePackageIconClick(events, pkg))
        }
    }

    /**
     * Declared as an object because it captures no per-row values, so every package row gets the
     * same close icon and layout policy.
     */
    object PackageRowTrailingBuilder : (ActionRowTrailingBuilder) -> Unit {
        override fun invoke(builder: ActionRowTrailingBuilder) {
            val icon = Icons.Close.customize(ColorSpec.SystemGrayscale80)
            // FavorLeading tells the row to give the leading side, with its image and two labels,
            // preference over the trailing icon.
            builder.layoutPolicy = LayoutPolicy.FavorLeading
            builder.option = RowIconBuilder(icon)
        }
    }

    // --- Row spec builder ---

    class PackageRowSpecBuilder(
        private val item: ISItem,
        private val packageLabel: TextSpec,
        private val packageWeightText: TextSpec,
        private val events: (MultiScanWeightPackagesEvent) -> Unit,
        private val pkg: MultiScanPackage,
    ) : (ActionRowSpecBuilder) -> Unit {
        /**
         * Builds a new leading builder from the captured row values on each invocation and applies
         * it to builder.leading, then applies the shared trailing object to builder.trailing.
         */
        override fun invoke(builder: ActionRowSpecBuilder) {
            PackageRowLeadingBuilder(
                item, packageLabel, packageWeightText, events, pkg,
            ).invoke(builder.leading)
            PackageRowTrailingBuilder.invoke(builder.trailing)
        }
    }
}
