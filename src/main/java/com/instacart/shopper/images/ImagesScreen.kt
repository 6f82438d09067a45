/*
 * Shows a full-screen, swipeable gallery of the image URLs in ImagesState, under a top navigation
 * bar with a close icon. ImagesScaffold builds a ShopperScaffold whose top bar takes its title
 * from the state and its trailing actions from TopNavViewState. Inside, a HorizontalPager sits
 * above a page indicator. Both size themselves from imagesList, and the indicator reads the
 * pager's remembered state, so the two stay in step as the user swipes.
 */
package com.instacart.shopper.images

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.indicator.HorizontalIndicator
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.images.impl.R
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * An empty imagesList gives a pager with no pages and an indicator whose count is zero.
 */
@Composable
fun ImagesScaffold(
    viewState: ImagesState,
    topNavViewState: TopNavViewState,
) {

    // One behavior object drives both the scaffold's nested scroll connection and the top bar's
    // customScrim, so both read the same scroll state.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    ShopperScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar =
            {
                TopNavigationDefault(
                    title = viewState.title.toTextSpec(),
                    navigationIcon = NavigationIconSpec.close(),
                    customScrim = scrollBehavior,
                    actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                )
            },
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        Column {
            // pageCount is a lambda, so the remembered pager re-reads the list size when
            // imagesList changes instead of keeping the size from first composition.
            val pagerState =
                rememberPagerState(
                    pageCount = { viewState.imagesList.size },
                )

            // weight(1f) gives the pager all column height left after the indicator, and page
            // indexes stay below pageCount, so imagesList[page] is in range.
            HorizontalPager(
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(16.dp)
                        ,
                state = pagerState,
                pageSpacing = 16.dp,
            ) { page ->
                val currentImage = viewState.imagesList[page]

                // The format argument is the one-based page number, so the first image is
                // described as "1".
                val receiptItemDescription =
                    ResourceTextWithFormatArgs(
                        R.string.receipt_num,
                        listOf((page + 1).toString()),
                    )

                ContentBox(
                    contentSlot = NetworkImage(
                        url = currentImage,
                        contentDescription = receiptItemDescription,
                        placeholderSpec = ItemPlaceholderSpec(),
                        errorSpec = ItemPlaceholderSpec(),
                    ),
                    modifier = Modifier.fillMaxSize(),
                )
            }

            // Reading pagerState.currentPage here makes the indicator recompose whenever the
            // pager's current page changes; for example, moving from the first of three images to
            // the second highlights index 1.
            HorizontalIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp, bottom = 16.dp),
                pageCount = viewState.imagesList.size,
                currentPage = pagerState.currentPage,
            )
        }
    }
}
