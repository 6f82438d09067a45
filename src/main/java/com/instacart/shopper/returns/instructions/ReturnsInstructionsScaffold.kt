/*
 * Builds the returns instructions screen as a Compose scaffold. The top bar, loading state, error
 * content, animated bottom slider and modal sheet all come from the caller's UIState and
 * TopNavViewState. The body is a LazyColumn built from uiState.instructionsRows in list order.
 * Each InstructionRow subtype goes to its own LazyListScope helper, which adds one or more list
 * items. The barcode helper also builds a BarcodeImageSpec whose pixel size comes from the display
 * width and density.
 */
package com.instacart.shopper.returns.instructions

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.animation.SlideUpAnimatedContent
import com.instacart.shopper.ids.compose.custom.BadgeCustomIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.ids.shopper.image.FileImage
import com.instacart.shopper.ids.shopper.order.Carousel
import com.instacart.shopper.ids.shopper.order.ImageBadge
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_returnsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.returns.impl.R
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import java.io.File
import com.instacart.design.shopper.molecules.buttons.Slider

/**
 * Stateless: every value shown comes from uiState and topNavViewState, so the screen changes only
 * when the caller passes new state objects.
 */
@Composable
fun ReturnsInstructionsScaffold(
    uiState: UIState,
    topNavViewState: TopNavViewState
) {
    // The same behavior instance goes to the top bar and to the scaffold's nestedScroll modifier.
    // Scrolling the list reaches the top bar only because both share this object; two separate
    // instances would stop the bar from collapsing.
    val behavior = TopNavigationScrollBehavior.collapsing()

    ShopperScaffold(
        topBar = {
            ShopperTopNavigationBase(
                scrollBehavior = behavior,
                title = ResourceText(R.string.returns_instructions_title),
                navigationIcon = IconButtonSpec.up(),
                actions = topNavViewState.clickableIconSpec.toActions()
            )
        },
        modifier = Modifier.nestedScroll(behavior),
        loadingSpec = uiState.isLoading.toLoadingSpec(),
        errorContentSpec = uiState.errorContentSpec,
        bottomBar = {
            SlideUpAnimatedContent(uiState.bottomSlider) { bottomSlider -> bottomSlider?.let { Slider(it) } }
        },
        modalSheetDelegate = uiState.sheetDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        // Items get no keys, so Compose tracks them by position. Inserting or removing a row
        // shifts the identity of every row after it.
        LazyColumn {
            // The when has one branch per row type, each calling the matching helper below. The
            // on-screen order is exactly the order of instructionsRows.
            uiState.instructionsRows.forEach { instructionsItem ->
                when (instructionsItem) {
                    is InstructionRow.Instruction -> instructionRow(instructionsItem)
                    is InstructionRow.ItemAndReceipt -> itemAndReceiptRow(instructionsItem)
                    is InstructionRow.Button -> buttonRow(instructionsItem)
                    is InstructionRow.Image -> imageRow(instructionsItem)
                    is InstructionRow.Help -> helpRow(instructionsItem)
                    is InstructionRow.CapturedImage -> capturedImageRow(instructionsItem)
                    is InstructionRow.Barcode -> barcodeRow(instructionsItem)
                }
            }
        }
    }
}

/**
 * A single list item holding a DsRow: an emphasized title, an optional regular description below
 * it, and a leading badge icon drawn with grayscale colors.
 */
private fun LazyListScope.instructionRow(instruction: InstructionRow.Instruction) {
    item {
        val style = TextStyleSpec.BodyRegular
        val builder = RowBuilder(style, style, style)
        val label = builder.label(instruction.title, style = TextStyleSpec.BodyEmphasized)
        // When description is null, no second label is built and the row shows only the title.
        val descriptionLabel = instruction.description?.let { builder.label(it) }
        val icon = BadgeCustomIcon(instruction.badge, ColorSpec.SystemGrayscale00, ColorSpec.SystemGrayscale80)
        builder.leading(label, descriptionLabel, DsRowSpec.LeadingOption.Icon(icon, null))
        DsRow(builder.build(""))
    }
}

/**
 * Adds two list items: a row with the item count and an optional clickable receipt label, then a
 * thumbnail carousel. Both use a 32dp start inset so they line up.
 */
private fun LazyListScope.itemAndReceiptRow(itemAndReceipt: InstructionRow.ItemAndReceipt) {
    item {
        val modifier = Modifier.padding(start = 32.dp, end = Keyline)
        val style = TextStyleSpec.BodyRegular
        val emphasized = TextStyleSpec.BodyEmphasized
        val builder = RowBuilder(style, style, style)
        val label = builder.label(itemAndReceipt.itemCount, style = emphasized)
        builder.leading(
            label,
            itemAndReceipt.receiptLabelOnClick?.let { DsRowSpec.LeadingOption.Clickable(it) }
        )
        // The trailing text appears only when there is at least one receipt image. With an empty
        // list, the row has just the leading part.
        if (itemAndReceipt.receiptImages.isNotEmpty()) {
            builder.trailing(
                builder.label(itemAndReceipt.trailingText, style = emphasized, color = ColorSpec.BrandPrimaryRegular)
            )
        }
        DsRow(builder.build(""), modifier)
    }
    // The click handler is on the whole carousel, so a tap on any thumbnail or on the gap between
    // them calls the same carouselOnClick.
    item {
        Carousel(
            modifier = Modifier
                .padding(start = 32.dp, end = Keyline)
                .clickable(onClick = itemAndReceipt.carouselOnClick)
        ) {
            // Renders one ImageBadge per entry in itemImages. A count of 0 also gives a null
            // badge, the same as 1; a count of 3 shows 3.
            items(itemAndReceipt.itemImages.size) { index ->
                val thumbnail = itemAndReceipt.itemImages[index]
                // Only show a count badge when there is more than one of the item
                ImageBadge(ImageBadgeSpec(thumbnail.url, null, if (thumbnail.count <= 1) null else thumbnail.count))
            }
        }
    }
}

/**
 * The 48dp start inset matches the image, captured-image and barcode rows, so they indent further
 * than the 32dp item and receipt rows.
 */
private fun LazyListScope.buttonRow(button: InstructionRow.Button) {
    item {
        Button(
            button.spec,
            Modifier.padding(start = 48.dp, end = Keyline)
        )
    }
}

/**
 * Shows the image at full width and a fixed 140dp height, clipped to 12dp rounded corners, with
 * the title laid over its top-left corner.
 */
private fun LazyListScope.imageRow(image: InstructionRow.Image) {
    item {
        Box(
            modifier = Modifier
                .padding(start = 48.dp, top = 8.dp, end = Keyline, bottom = 8.dp)
                .fillMaxWidth()
                .height(140.dp)
                .clip(RoundedCornerShape(12.dp))
        ) {
            // The zIndex 0 here and 1 on the Text keep the title drawn above the image, whatever
            // order the children are listed in.
            ContentBox(
                FileImage(image.file, placeholderSpec = ItemPlaceholderSpec()),
                Modifier.fillMaxSize().zIndex(0f)
            )
            Text(
                image.title,
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart)
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                    .zIndex(1f),
                TextStyleSpec.BodyRegular,
                ColorSpec.SystemGrayscale80.value(),
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * The divider and the help row sit in one list item, so they always scroll and appear together.
 * The first RowBuilder style is emphasized, and the title takes it because no style is passed to
 * label.
 */
private fun LazyListScope.helpRow(help: InstructionRow.Help) {
    item {
        Divider(DividerSpec.Section("help_row_divider"))
        val regular = TextStyleSpec.BodyRegular
        val builder = RowBuilder(TextStyleSpec.BodyEmphasized, regular, regular)
        val label = builder.label(help.title)
        builder.leading(label, DsRowSpec.LeadingOption.Icon(Icons.Help, null))
        // Only the trailing chevron gets a click handler; tapping the title or the leading help
        // icon does nothing here.
        builder.trailing(
            trailingOption = DsRowSpec.TrailingOption.Icon(Icons.ChevronRight) { help.onClick() }
        )
        DsRow(builder.build(""))
    }
}

/**
 * The padding is applied before clickable, so the 8dp and 48dp margins are not part of the tap
 * area. mergeDescendants makes accessibility services treat the whole strip as one node.
 */
private fun LazyListScope.capturedImageRow(capturedImage: InstructionRow.CapturedImage) {
    item {
        Row(
            modifier = Modifier
                .padding(start = 48.dp, top = 8.dp, end = Keyline, bottom = 8.dp)
                .fillMaxWidth()
                .clickable(onClick = capturedImage.onClick)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each path becomes a File and a 56dp thumbnail with 8dp corners, spaced 16dp apart.
            // Every thumbnail uses the same "edit" content description. An empty list leaves an
            // empty clickable row.
            for (path in capturedImage.imagePaths) {
                ContentBox(
                    FileImage(File(path), ResourceText(R.string.returns_captured_images_edit), ItemPlaceholderSpec()),
                    Modifier.size(56.dp).clip(RoundedCornerShape(8.dp))
                )
            }
        }
    }
}

/**
 * A bordered card at least 148dp tall. Its content is centered horizontally, and wrapContentHeight
 * keeps it vertically centered when the card is taller than the content.
 */
private fun LazyListScope.barcodeRow(barcode: InstructionRow.Barcode) {
    item {
        Card(
            modifier = Modifier
                .padding(start = 48.dp, top = 8.dp, end = Keyline, bottom = 8.dp)
                .fillMaxWidth()
                .heightIn(min = 148.dp),
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.dp, ColorSpec.SystemGrayscale20.value())
        ) {
            Column(
                modifier = Modifier.fillMaxSize().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The raw barcode value is shown as a headline with a "#" in front of it.
                Text(
                    ValueText("#" + barcode.value),
                    Modifier.padding(horizontal = Keyline, vertical = 12.dp).fillMaxWidth(),
                    TextStyleSpec.Headline
                )
                // The padding plus fillMaxWidth gives the image its layout width; the pixel size
                // comes from toBarcodeImageSpec.
                BarcodeImage(
                    barcode.toBarcodeImageSpec(),
                    Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp).fillMaxWidth()
                )
            }
        }
    }
}

@Composable
private fun InstructionRow.Barcode.toBarcodeImageSpec(): BarcodeImageSpec {
    // Square 2D codes (Aztec, QR) get a square area; linear barcodes get a fixed height
    val width = if (encoding == BarcodeEncoding.AZTEC.key || encoding == BarcodeEncoding.QR_CODE.key) {
        // Integer arithmetic: the multiplication runs before the division, and the result
        // truncates. A 1081px width gives 2162/3 = 720.
        LocalResources.current.displayMetrics.widthPixels * 2 / 3
    } else {
        LocalResources.current.displayMetrics.widthPixels * 7 / 8
    }
    // The same encoding check as for the width, so 2D codes stay square.
    val height = if (encoding == BarcodeEncoding.AZTEC.key || encoding == BarcodeEncoding.QR_CODE.key) {
        width
    } else {
        // toPx returns a Float, and toInt drops the fraction. 70dp at density 2.625 is 183.75,
        // which becomes 183px.
        with(LocalDensity.current) { 70.dp.toPx() }.toInt()
    }
    val contentDescription = ResourceText(R.string.barcode_content_description)
    // Arguments are positional, with height before width. Swapping them would distort linear
    // barcodes, though square codes would look the same.
    return BarcodeImageSpec(
        value,
        encoding,
        null,
        contentDescription,
        height,
        width,
        barcodeListener = BarcodeImageSpec.BarcodeListener(
            onBarcodeFailed = {
                val team = Codeowner_sharedshopper_returnsimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("ReturnsInstructionsScaffold")
                    .w("Failed to render the barcode $value, encoding: $encoding")
            }
        )
    )
}
