/*
 * Renders the screen where a shopper reviews scanned packages before proceeding, drawn only from
 * MultiScanAddPackagesState and TopNavViewState. Every user action (back, remove, add another
 * package, proceed) becomes a MultiScanAddPackagesEvent handed to eventConsumer rather than
 * changing anything here, so the screen changes only when new state arrives. The footer shows the
 * weight subtotal on the proceed button. The body lists a subtitle, one row per package, at most
 * one validation warning and an add-package button, while alerts and the modal sheet also come
 * from state.
 */
package com.instacart.shopper.picking.multi.scan.packages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.SubSectionDivider
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import com.instacart.design.compose.organisms.navigation.nestedScroll
import coil.transform.RoundedCornersTransformation
import com.instacart.design.compose.atoms.Divider
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ext.NumberExt
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.picking.multi.scan.impl.R
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.picking.validations.ValidationType
import com.instacart.shopper.toolbar.compose.TopNavViewState
import java.text.DecimalFormat

// Divider item shown in the add-packages list.
internal val MultiScanAddPackagesScaffoldLambda: @Composable LazyItemScope.() -> Unit = {
  SubSectionDivider()
}

@Composable
internal fun MultiScanAddPackagesScaffold(
    state: MultiScanAddPackagesState,
    topNavViewState: TopNavViewState,
    eventConsumer: (MultiScanAddPackagesEvent) -> Unit
) {
    // System back and the toolbar up icon both send BackClicked, so back is handled in one place
    // whichever way it is triggered.
    BackHandler {
        eventConsumer(MultiScanAddPackagesEvent.BackClicked())
    }
    // The same scroll behavior is passed to the scaffold's nestedScroll and to the top bar, which
    // lets scrolling the list collapse the bar.
    val topNavBarState = TopNavigationScrollBehavior.collapsing()
    // In the footer, packages without a weight count as 0, and the subtotal keeps at most two
    // decimals: weights 1.5 and 0.75 show as "2.25", 3.0 shows as "3", and 2.456 shows as "2.46".
    // The unit is blank when the picked item or its unit is missing. Proceed is enabled only with
    // at least one package and no error-level validation result, so warnings alone don't block it.
    ShopperScaffold(
        modifier = Modifier.nestedScroll(topNavBarState),
        topBar = {
            val actions = topNavViewState.clickableIconSpec.toActions()
            ShopperTopNavigationBase(
                title = ResourceText(R.string.review_packages_before_proceeding),
                scrollBehavior = topNavBarState,
                navigationIcon = IconButtonSpec.up { eventConsumer(MultiScanAddPackagesEvent.BackClicked()) },
                actions = actions,
            )
        },
        modalSheetDelegate = state.sheetSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            val subtotal = (state.packages.sumOf { it.weight ?: 0.0 })
            val subtotalLabel = DecimalFormat("0.##").format(subtotal)
            val costUnit = state.pickedItem?.costUnit?.value ?: ""
            ButtonFooter(
                spec = ButtonSpec(
                    text = ResourceTextWithFormatArgs(
                        R.string.proceed_with,
                        listOf(subtotalLabel, costUnit)
                    ),
                    onClick = { eventConsumer(MultiScanAddPackagesEvent.ProceedButtonClick()) },
                    enabled = state.packages.isNotEmpty() && state.validationResults.none { it.isError },
                    type = ButtonType.Primary
                )
            )
        },
        content = {
            LazyColumn() {
                // The subtitle is formatted with the customer's name taken from state.
                item {
                    Text(
                        text = ResourceTextWithFormatArgs(
                            R.string.multi_scan_packages_subtitle,
                            listOf(state.customerName)
                        ),
                        modifier = Modifier.padding(horizontal = Keyline),
                        style = TextStyleSpec.BodyRegular,
                        color = ColorSpec.SystemGrayscale80.value(),
                    )
                }
                item { Divider() }
                // Rows are numbered by list position (index + 1), not by package id, so removing
                // the first of three packages relabels the rest as 1 and 2.
                state.packages.forEachIndexed { index, pkg ->
                    val weightLabel = pkg.weight?.let {
                        // A package with no weight gets no secondary label. Otherwise the
                        // formatted weight is followed by a space and the picked item's cost unit,
                        // or by nothing if that unit is missing.
                        val weight = NumberExt.formatDoubleAsString(it) + " " + (state.pickedItem?.costUnit?.value
                            ?: "")
                        RowBuilder.Label(ValueText(weight), TextStyleSpec.BodyRegular)
                    }
                    val packageTitle = RowBuilder.Label(
                        ResourceTextWithFormatArgs(R.string.package_num, listOf(index + 1)),
                        TextStyleSpec.BodyEmphasized
                    )
                    item {
                        DsRow(spec = RowBuilder(
                            remainingLabelStyle = TextStyleSpec.BodyRegular,
                            leadingLabelStyle = TextStyleSpec.BodyEmphasized,
                            trailingLabelStyle = TextStyleSpec.BodyRegular,
                            actionLabelStyle = ActionLabelStyle
                        ).apply {
                            // Every row shows the picked item's image, with an empty URL when the
                            // item or its URL is null, and the picking placeholder resource given
                            // to NetworkImage.
                            val imageUrl = state.pickedItem?.imageUrl.orEmpty()
                            leading(
                                packageTitle,
                                weightLabel,
                                DsRowSpec.LeadingOption.Image(
                                    NetworkImage(
                                        url = imageUrl,
                                        placeholder = ResourceImage(PickingUtilsR.drawable.picking_item_image_placeholder),
                                        transformations = listOf(RoundedCornersTransformation())
                                    ),
                                    null
                                )
                            )
                            // Remove only sends RemovePackage with this package's id, and the row
                            // stays until new state arrives without it.
                            action(
                                RowBuilder.Label(ResourceText(R.string.remove), TextStyleSpec.BodyEmphasized),
                                { eventConsumer(MultiScanAddPackagesEvent.RemovePackage(packageId = pkg.id)) },
                                null
                            )
                        }.build(""))
                    }
                }
                // Prefer the first non-weight warning, otherwise fall back to the first non-price one
                (state.validationResults.firstOrNull { it.validationType != ValidationType.Weight }
                    ?: state.validationResults.firstOrNull { it.validationType != ValidationType.Price })
                    ?.warningMessage?.let { warningTitle ->
                        item {
                            // With results [Weight, Price], the Price one is chosen; with only
                            // [Weight], the fallback picks it; with only [Price], it is chosen
                            // first. If the chosen result has no warningMessage, no row is added,
                            // even when another result has one.
                            DsRow(
                                spec = RowBuilder(
                                    remainingLabelStyle = TextStyleSpec.BodyRegular,
                                    leadingLabelStyle = TextStyleSpec.BodyRegular,
                                    trailingLabelStyle = TextStyleSpec.BodyRegular,
                                ).apply {
                                    // The customer request amount is formatted from the order
                                    // item's cost unit and ordered units. With no order item, it
                                    // is blank.
                                    val amount = state.orderItem?.let {
                                        NumberExt.formatAsUnitString(
                                            it.item.costUnit.value,
                                            it.orderedUnits,
                                            it.item.useWeightAsUnit()
                                        )
                                    }
                                    val subtitleLabel = RowBuilder.Label(ResourceTextWithFormatArgs(R.string.customer_request, listOf(amount.orEmpty())), TextStyleSpec.BodyRegular)
                                    leading(
                                        RowBuilder.Label(warningTitle, TextStyleSpec.BodyEmphasized),
                                        subtitleLabel,
                                        DsRowSpec.LeadingOption.Icon(Icons.Information, null)
                                    )
                                }
                                    .build("")
                            )
                        }
                    }
                // This button always ends the list, whatever the package count.
                item {
                    Button(
                        spec = ButtonSpec(
                            ResourceText(R.string.add_another_package),
                            onClick = { eventConsumer(MultiScanAddPackagesEvent.AddAnotherPackageClick()) }
                        ),
                        modifier = Modifier.padding(vertical = Keyline)
                    )
                }
            }
            state.alertSpec?.let {
                // An alert in the state takes precedence. topNavViewState.alertSpec is shown only
                // when the state has none, so at most one Alert is drawn.
                Alert(it)
            } ?: topNavViewState.alertSpec?.let {
                Alert(it)
            }
        }
    )
}
