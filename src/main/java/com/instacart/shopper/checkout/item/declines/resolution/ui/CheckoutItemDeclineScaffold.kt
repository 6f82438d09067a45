package com.instacart.shopper.checkout.item.declines.resolution.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.sections.SectionTitle
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.toolbar.compose.TopNavViewState

val HeaderImageHeight = 64.dp

@Composable fun CheckoutItemDeclineScaffold(
    viewState: CheckoutItemDeclinesUiState,
    topNavViewState: TopNavViewState,
    modifier: Modifier = Modifier
) {
    val behavior = TopNavigationScrollBehavior.pinned()
    ShopperScaffold(
        modifier = modifier.nestedScroll(behavior.nestedScrollConnection),
        topBar = {
            ShopperTopNavigationBase(
                null,
                scrollBehavior = behavior,
                navigationIcon = IconButtonSpec.close(),
                pinnedContent = viewState.batchRank?.toInt()?.let {
                    {
                        IdentifierIcon(it.largeIdentifierIconsId(), IconSize.Large, null)
                    }
                }
            )
        },
        loadingSpec = viewState.isLoading.toLoadingSpec(),
        errorContentSpec = viewState.errorSpec,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        bottomBar = {
            viewState.primaryButton?.let {
                ButtonFooter(
                    spec = it.copy(
                        loading = viewState.isLoading || it.loading
                    )
                )
            }
        },
        content = {
            LazyColumn(
                modifier = Modifier.padding(vertical = 16.dp),
            ) {
                if (viewState.headerImageUrl != null) {
                    item {
                        // One placeholder serves both the loading and the error state
                        val placeholderSpec = remember {
                            StorePlaceholderSpec(backgroundColor = ColorSpec.Background)
                        }
                        val contentScale = ContentScale.FillHeight
                        ContentBox(
                            spec = remember(viewState.headerImageUrl) {
                                NetworkImage(
                                    viewState.headerImageUrl,
                                    null,
                                    placeholderSpec,
                                    placeholderSpec,
                                    contentScale
                                )
                            },
                            modifier = Modifier
                                .padding(horizontal = Keyline, vertical = 12.dp)
                                .fillMaxWidth()
                                .height(HeaderImageHeight),
                        )
                    }
                }
                viewState.title?.let { title ->
                    item {
                        SectionTitle(
                            SectionTitleSpec {
                                label = richLabel { text = title }
                            }
                        )
                    }
                }
                declineSteps(viewState.steps)
            }
            topNavViewState.alertSpec?.let {
                Alert(it)
            }
        }
    )
}

@Preview
@Composable
private fun CheckoutItemDeclineScaffoldPreview() {
    PreviewThemeShopper {
        val viewState = CheckoutItemDeclinesUiState(
            isLoading = true,
            title = ValueText("Item Declined")
        )
        CheckoutItemDeclineScaffold(
            viewState = viewState,
            topNavViewState = TopNavViewState()
        )
    }
}

@Preview
@Composable
private fun CheckoutItemDeclineScaffoldWithBatchRankPreview() {
    PreviewThemeShopper {
        val viewState = CheckoutItemDeclinesUiState(
            isLoading = true,
            batchRank = 1,
            title = ValueText("Item Declined")
        )
        CheckoutItemDeclineScaffold(
            viewState = viewState,
            topNavViewState = TopNavViewState()
        )
    }
}
