/*
 * Renders the screen that guides a shopper through moving misplaced items from a wrong customer's
 * order to the correct one, one step at a time. MoveItemsScaffold is the entry point. It reads a
 * MoveItemState, picks the footer label from the step count and forwards every click to
 * eventConsumer as a MoveItemEvent. It keeps no state of its own, so whatever handles those events
 * must advance the step. ScaffoldContent fills the body with a LazyColumn, and the smaller
 * internal composables (progress, header, image, quantity line, moving info, customer row,
 * subtitle) are row-sized pieces of the screen.
 */
package com.instacart.shopper.delivery.moveitem

import androidx.activity.compose.BackHandler
import android.content.res.Resources
import androidx.compose.foundation.layout.Row
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.delivery.move.item.impl.R
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.progressindicator.AnimatedProgressIndicator
import com.instacart.shopper.ids.compose.progressindicator.ProgressIndicatorSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
fun MoveItemsScaffold(
    state: MoveItemState,
    eventConsumer: (MoveItemEvent) -> Unit
) {
    // The label depends on whether currentStep equals the item count. With 3 misplaced items,
    // currentStep 3 gives continue_delivery, while 0, 1, 2 or any other value gives next_item.
    val text = ResourceText(
        if (state.misplacedItems.size == state.currentStep) {
            R.string.continue_delivery
        } else {
            R.string.next_item
        }
    )
    // The same event is sent for "next item" and "continue delivery", so the consumer must use the
    // state to tell which one the shopper meant.
    val onClick = { eventConsumer(MoveItemEvent.ItemMovedClicked()) }
    val buttonSpec = ButtonSpec(text, onClick, type = ButtonType.Primary)
    // One scroll behavior instance is shared by the top bar and the nestedScroll modifier below,
    // so the bar sees the body's scroll events.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()

    // System back and the up arrow in the top bar emit the same BackButtonClicked event, so both
    // routes reach one handler.
    BackHandler { eventConsumer(MoveItemEvent.BackButtonClicked()) }
    ShopperScaffold(
        topBar = {
            TopNavigationDefault(
                ResourceText(R.string.move_items),
                NavigationIconSpec.up(
                    NavigationIconSpec.ClickOption.OnClick { eventConsumer(MoveItemEvent.BackButtonClicked()) }
                ),
                scrollBehavior
            )
        },
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        bottomBar = { ButtonFooter(buttonSpec) },
        edgeToEdgeSpec = EdgeToEdgeSpec()
    ) {
        ScaffoldContent(state)
    }
}

/**
 * The resource string is formatted with mySpot as the first argument and destinationSpot as the
 * second, so swapping the arguments swaps the names in the sentence.
 */
@Composable
private fun HeaderInfo(mySpot: String, destinationSpot: String) {
    Text(
        text = ValueText(stringResource(R.string.move_item_info_header, mySpot, destinationSpot)),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        style = TextStyleSpec.BodyRegular,
        color = ColorSpec.SystemGrayscale80.value()
    )
}

@Composable
private fun ItemImage(
    imageId: String,
    name: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 40.dp, top = 24.dp, end = 40.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed 200dp box, centered between 40dp side paddings. The item name serves as the
        // image's content description.
        ContentBox(
            contentSlot = NetworkImage(
                url = imageId,
                contentDescription = ValueText(name),
                placeholderSpec = ItemPlaceholderSpec()
            ),
            modifier = Modifier.size(200.dp)
        )
    }
}

/**
 * Two rows: icons sit in a 32dp column on the left, and texts start 44dp from the parent's start
 * (a 32dp icon plus a 12dp gap). The text column lines up the same whether or not an icon is
 * drawn.
 */
@Composable
internal fun MovingInfo(
    stellarId: Int,
    facestarId: Int,
    itemName: String,
    currentSpot: String
) {
    ConstraintLayout(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth()
    ) {
        val (stellarIcon, faceIcon, nameText, spotText) = createRefs()
        // Int.MIN_VALUE marks a spot without an icon
        if (stellarId != Int.MIN_VALUE) {
            Image(
                painter = painterResource(stellarId),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(stellarIcon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
            )
        }
        Text(
            text = ValueText(itemName),
            modifier = Modifier.constrainAs(nameText) {
                start.linkTo(parent.start, margin = 44.dp)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                // fillToConstraints bounds the name between its 44dp start and the parent's end,
                // so a long name wraps instead of running past the edge.
                width = Dimension.fillToConstraints
            },
            style = TextStyleSpec.BodyRegular
        )
        if (facestarId != Int.MIN_VALUE) {
            Image(
                painter = painterResource(facestarId),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .constrainAs(faceIcon) {
                        start.linkTo(parent.start)
                        // The icon is anchored to the name's bottom with the same 8dp margin as
                        // spotText, so both move down together when the name wraps.
                        top.linkTo(nameText.bottom, margin = 8.dp)
                    }
            )
        }
        Text(
            text = ValueText(currentSpot),
            modifier = Modifier.constrainAs(spotText) {
                start.linkTo(parent.start, margin = 44.dp)
                end.linkTo(parent.end)
                top.linkTo(nameText.bottom, margin = 8.dp)
                width = Dimension.fillToConstraints
            },
            style = TextStyleSpec.BodyRegular
        )
    }
}

/**
 * For five items or fewer, discrete steps are shown. Above five, a fraction bar with a label is
 * shown: 3 of 8 gives progress 0.375 and label "3/8". An allItems of 0 takes the stepped branch,
 * so the division only runs with allItems above 5.
 */
@Composable
private fun ProgressIndicator(
    currentItem: Int,
    allItems: Int
) {
    AnimatedProgressIndicator(
        spec = if (allItems <= 5) {
            ProgressIndicatorSpec.Stepped(currentItem, maxSteps = allItems)
        } else {
            ProgressIndicatorSpec.Standard(
                progress = currentItem / allItems.toFloat(),
                label = ValueText("$currentItem/$allItems")
            )
        }
    )
}

// Shows only the item of the current step
@Composable
internal fun ScaffoldContent(state: MoveItemState) {
    // Resources are read here because the LazyColumn content lambda is a LazyListScope builder,
    // not a composable, and cannot read composition locals.
    val resources = LocalResources.current
    LazyColumn(content = scaffoldContentLazyList(state, resources))
}

/**
 * Step progress, shown when several items are to be moved.
 */
@Composable
internal fun moveItemScaffoldItem1(vs: MoveItemState) {
    // A currentStep equal to the item count is the same condition that switches the footer to
    // continue_delivery.
    ProgressIndicator(
        currentItem = vs.currentStep,
        allItems = vs.misplacedItems.size
    )
}

/**
 * From whose order to whose order the item moves.
 */
@Composable
internal fun moveItemScaffoldItem2(misplaced: MisplacedItem) {
    // The wrong customer's name fills the first slot of the header sentence and the correct
    // customer's name fills the second.
    HeaderInfo(mySpot = misplaced.wrongCustomerName, destinationSpot = misplaced.correctCustomerName)
}

@Composable
internal fun moveItemScaffoldItem3(finalItem: ISItem) {
    // A null image URL or name becomes an empty string, so NetworkImage always receives non-null
    // text.
    ItemImage(
        imageId = finalItem.imageUrl ?: "",
        name = finalItem.name ?: ""
    )
}

/**
 * The item's name with the quantity that went to the wrong order.
 */
@Composable
internal fun moveItemScaffoldItem4(misplaced: MisplacedItem, resources: Resources) {
    // The quantity is shown without trailing zeros and never in exponent form: 2.0 becomes "2" and
    // 1.50 becomes "1.5". 10.0 becomes "10" rather than "1E+1", because toPlainString undoes the
    // exponent that stripTrailingZeros produces. The line reads, for example, "2 × Bananas".
    Text(
        text = ValueText(
            "${misplaced.deliveredQuantity.toBigDecimal().stripTrailingZeros().toPlainString()} × ${misplaced.finalItem.name.orEmpty()}"
        ),
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        style = TextStyleSpec.Title
    )
}

/**
 * The two orders by their batch rank icons and customer names: from the wrong one to the correct one.
 */
@Composable
internal fun MovingCustomerInfo(
    wrongCustomerBatchRank: Int,
    correctCustomerBatchRank: Int,
    wrongCustomerName: String,
    correctCustomerName: String
) {
    // Left to right: the wrong customer, an arrow, then the correct customer, spaced evenly and
    // centered vertically.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The batch rank is mapped to its large identifier icons, and the customer name is used
        // both as visible text and as the content description.
        IdentifierText(
            icons = wrongCustomerBatchRank.largeIdentifierIconsId(),
            contentDescription = ValueText(wrongCustomerName),
            text = ValueText(wrongCustomerName)
        )
        Icon(Icons.ArrowRight, null)
        IdentifierText(
            icons = correctCustomerBatchRank.largeIdentifierIconsId(),
            contentDescription = ValueText(correctCustomerName),
            text = ValueText(correctCustomerName)
        )
    }
}

/**
 * Uses the same 16dp side padding and grayscale color as HeaderInfo, so the two texts line up on
 * screen.
 */
@Composable
internal fun SubTitle(
    text: RichTextSpec
) {
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        style = TextStyleSpec.Subtitle,
        color = ColorSpec.SystemGrayscale80.value()
    )
}
