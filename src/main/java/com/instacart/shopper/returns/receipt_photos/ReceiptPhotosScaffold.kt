/*
 * Renders a receipt-photo screen from a single UIState: a scaffold with a close-only top bar, a
 * footer holding up to two optional buttons, and a scrolling list whose first row is the leading
 * content. Below that row sits a swipeable photo pager with a page indicator, shown only when
 * there are photos. Two effects keyed on the photo count coordinate scrolling. When photos are
 * added, one moves the pager to the newest photo. On any count change, the other scrolls the outer
 * list to its last row. Deleting a photo reports the page index back through the state's callback.
 */
package com.instacart.shopper.returns.receipt_photos

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Footer
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.indicator.HorizontalIndicator
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.circleicons.CircleIcon
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSize
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec
import com.instacart.shopper.ids.shopper.image.FileImage
import com.instacart.shopper.returns.impl.R
import java.io.File
import kotlinx.coroutines.launch

@Composable
fun ReceiptPhotosScaffold(uiState: UIState) {
    // The same pinned behavior goes to both the scaffold's nestedScroll modifier and the top bar,
    // so scroll events from the list reach the bar.
    val topNavigationScrollBehavior = TopNavigationScrollBehavior.pinned()
    // Remembered at the top so the pager animation launched further down runs in this composable's
    // scope.
    val coroutineScope = rememberCoroutineScope()
    ShopperScaffold(
        modifier = Modifier.nestedScroll(topNavigationScrollBehavior),
        edgeToEdgeSpec = EdgeToEdgeSpec(),
        topBar = {
            ShopperTopNavigationBase(
                title = null,
                scrollBehavior = topNavigationScrollBehavior,
                navigationIcon = NavigationIconSpec.close(),
            )
        },
        bottomBar = {
            Footer {
                // Each button is optional and is skipped when its spec is null. The first button's
                // vertical padding plus the second button's bottom-only padding leaves 12dp
                // between them when both show.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    uiState.takePhotoButtonSpec?.let { spec ->
                        Button(spec = spec, modifier = Modifier.padding(vertical = 12.dp))
                    }
                    uiState.saveButtonSpec?.let { spec ->
                        Button(spec = spec, modifier = Modifier.padding(bottom = 12.dp))
                    }
                }
            }
        }
    ) {
        // Held here so the effect at the end can scroll the list once the photo count changes.
        val listState = rememberLazyListState()
        LazyColumn(
            state = listState
        ) {
            // Always the first row, so the pager row, when present, is index 1.
            item {
                ReceiptPhotosLeadingLambda()
            }
            // With no photos the pager row is not emitted at all, which also discards the pager
            // state and remembered count below.
            if (uiState.photos.isNotEmpty()) {
                item {
                    Column(
                        modifier = Modifier.wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The page count is read from the photo list, so adding or removing paths
                        // changes the number of pages.
                        val pagerState = rememberPagerState(initialPage = 0) { uiState.photos.size }
                        // Starts at 0, so on first composition with 3 photos the effect sees 3 > 0
                        // and scrolls to page 2. If this row leaves composition, the count
                        // restarts at 0.
                        val previousPhotoCount = remember { mutableIntStateOf(0) }
                        LaunchedEffect(uiState.photos.size) {
                            // Scrolls only on growth. Going from 3 to 2 photos after a delete
                            // leaves the pager where it is.
                            if (uiState.photos.size > previousPhotoCount.intValue) {
                                // The animation runs in the outer scope, not in this effect's own
                                // scope.
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(uiState.photos.lastIndex)
                                }
                            }
                            // Recorded after the comparison, so the next add (2 to 3) is measured
                            // against the latest count.
                            previousPhotoCount.intValue = uiState.photos.size
                        }
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(Keyline),
                            pageSpacing = Keyline
                        ) { page ->
                            Box(contentAlignment = Alignment.TopStart) {
                                // Each page loads the file at the path photos[page]. An aspect
                                // ratio of 0.7 makes the height width / 0.7, so a 350dp-wide image
                                // is 500dp tall.
                                ContentBox(
                                    contentSlot = FileImage(
                                        file = File(uiState.photos[page]),
                                        placeholderSpec = ItemPlaceholderSpec()
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(0.7f)
                                        .clip(RoundedCornerShape(12.dp))
                                )
                                // The trash icon appears only when a delete callback exists. It
                                // passes the page index, which matches the position in photos.
                                uiState.onDeletePhotoClick?.let { onDeletePhotoClick ->
                                    CircleIcon(
                                        modifier = Modifier
                                            .align(Alignment.TopEnd)
                                            .padding(8.dp),
                                        spec = CircleIconSpec(
                                            icon = Icons.Trash,
                                            contentDescription = ResourceText(R.string.delete_photo),
                                            onClick = { onDeletePhotoClick(page) },
                                            circleIconSize = CircleIconSize(
                                                circleSize = 36.dp,
                                                iconSize = 24.dp
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        // Reads the pager's current page, so the indicator follows swipes and the
                        // programmatic scroll above.
                        HorizontalIndicator(
                            pageCount = uiState.photos.size,
                            currentPage = pagerState.currentPage,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(bottom = Keyline)
                        )
                    }
                }
            }
        }
        // Scroll to the last item whenever the number of photos changes
        LaunchedEffect(uiState.photos.size) {
            // With no photos the list holds only the leading row, so there is nothing to scroll
            // to.
            if (uiState.photos.isNotEmpty()) {
                // With photos there are two rows, so this targets index 1, the pager. The coerce
                // keeps the index from dropping to -1 when the layout reports zero items.
                listState.animateScrollToItem(
                    (listState.layoutInfo.totalItemsCount - 1).coerceAtLeast(0)
                )
            }
        }
    }
}
