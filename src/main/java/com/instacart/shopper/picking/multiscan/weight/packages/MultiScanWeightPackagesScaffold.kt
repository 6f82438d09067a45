/*
 * Renders the multi-scan package weighing screen as a scaffold with a top bar, a scrollable list
 * built from the view state's content, and an optional footer button. ShopperScaffold handles
 * loading, error and modal sheet display, using the state's isLoading, errorContentSpec and
 * sheetDelegate. The body draws only when content is non-null. Each optional header field adds a
 * list item only when present, while the spacer and one row per package are always added. An alert
 * from the top-nav state draws after the list.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.rows.ActionRow
import com.instacart.design.compose.molecules.rows.ContentRow
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun MultiScanWeightPackagesScaffold(
    viewState: MultiScanWeightPackagesState,
    topNavViewState: TopNavViewState,
) {
    // The same behavior object goes to both the top bar and the nestedScroll modifier, so the bar
    // receives the list's scroll events.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    // The bottom bar draws only when both content and its footerButton are non-null; otherwise the
    // scaffold gets an empty footer.
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(null, scrollBehavior,
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions(),
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior),
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorContentSpec,
        bottomBar = {
            viewState.content?.footerButton?.let { ButtonFooter(spec = it, modifier = Modifier) }
        },
        modalSheetDelegate = viewState.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // With null content the body stays empty, leaving only what the scaffold itself draws; the
        // alert below is skipped too.
        if (viewState.content != null) {
            LazyColumn(
                modifier = Modifier,
                content = {
                    viewState.content.title?.let {
                        // Optional items shift the positions of later items; with no title or
                        // subtitle, the picked-info row becomes the first item.
                        item {
                            Text(
                                text = it,
                                modifier = Modifier.padding(horizontal = Keyline),
                                style = TextStyleSpec.Headline
                            )
                        }
                    }
                    viewState.content.subTitle?.let {
                        item {
                            Text(
                                text = it,
                                modifier = Modifier.padding(start = Keyline, top = 12.dp, end = Keyline),
                                style = TextStyleSpec.BodyRegular
                            )
                        }
                    }

                    viewState.content.pickedInfo?.let {
                        item {
                            ContentRow(
                                spec = ContentRowSpec {
                                    // The row has a second label only when line2 is non-null;
                                    // otherwise it is a single-line row.
                                    leading {
                                        option = icon(it.leadingIcon)
                                        label = richLabel { text = it.line1 }
                                        it.line2?.let { line2 ->
                                            label2 = richLabel { text = line2 }
                                        }
                                    }
                                }
                            )
                        }
                    }

                    item {
                        // This spacer is added even when the packages list is empty, so the header
                        // keeps a keyline gap below it.
                        Spacer(modifier = Modifier.height(Keyline))
                    }

                    viewState.content.packages.forEach {
                        // Each package spec becomes one ActionRow, in list order; an empty list
                        // adds no rows.
                        item {
                            ActionRow(spec = it)
                        }
                    }

                    viewState.content.addPackageButton?.let {
                        item {
                            // The button sits 8dp below the last package row, or below the spacer
                            // when there are no packages.
                            Button(
                                spec = it,
                                modifier = Modifier.padding(top = 8.dp)
                            )
                        }
                    }
                }
            )

            // Because this is inside the content check, the alert shows only when content is
            // non-null, even if alertSpec is set.
            topNavViewState.alertSpec?.let {
                Alert(spec = it)
            }
        }
    }
}
