/*
 * Supplies two ready-made composable lambdas for the organize-items screen. One draws a
 * sub-section divider for lazy list items. The other renders StagingOrganizeItemsScaffold with a
 * fixed, fully filled UIState: a top nav, a title and a Next button, then a description and three
 * staging locations with their items. Each lambda is a top-level @JvmField value, so every use
 * shares the same instance rather than building a new one.
 */
package com.instacart.shopper.staging.organize.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.SubSectionDivider
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.bag.staging.core.BagStagingLocationType
import com.instacart.shopper.bag.staging.core.BagStagingOrderItem
import com.instacart.shopper.bag.staging.core.toBagStagingOrderItemSpecs
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.staging.organize.items.OrganizeItemsState.UIState
import com.instacart.shopper.staging.organize.items.OrganizeItemsState.UIState.BodyContent
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Takes a LazyItemScope argument but never uses it, so the block fits where lazy list item content
 * is expected while drawing only a divider. The key is the same number as in the value's name, and
 * it gives Compose a fixed identity for this group. tracked = false is passed straight to
 * composableLambdaInstance.
 */
@JvmField
val `lambda$466678495` = composableLambdaInstance(
    key = 466678495,
    tracked = false,
    block = @Composable { _: LazyItemScope ->
        SubSectionDivider()
    },
)

// Scaffold filled with sample staging data
@JvmField
val `lambda$-2061402464` = composableLambdaInstance(
    key = -2061402464,
    tracked = false,
    block = @Composable {
        // Every callback here is inert: the Next button's onClick does nothing and onBackClicked
        // is null, so the sample can be shown with no screen logic behind it. isLoading is set to
        // false, replacing the loading default of UIState. Each location's itemCount is plain text
        // that nothing derives from its items, so changing a list means editing its label by hand;
        // the Freezer, for example, holds one item of quantity 1 and reads "1 item". Each item
        // list goes through toBagStagingOrderItemSpecs, whose result has to fit the ArrayList<*>
        // type of itemSpecs.
        StagingOrganizeItemsScaffold(
            uiState = UIState(
                isLoading = false,
                errorContentSpec = null,
                batchRankIcon = IdentifierIcons.A,
                title = ValueText("Organize items by temperature"),
                nextButtonSpec = ButtonSpec(
                    text = ValueText("Next"),
                    onClick = {},
                    enabled = true,
                    type = ButtonType.Primary,
                ),
                bodyContent = BodyContent(
                    description = RowBuilder(
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                        TextStyleSpec.BodyRegular,
                    ).apply {
                        // The description is a single row whose leading slot holds a label. That
                        // label is a CompositeText of two AttributedText runs, drawn in order: the
                        // first in BodyRegular, the second in BodyEmphasized, so the line about
                        // hot or oversized items stands out from the sentence before it.
                        // RowBuilder receives BodyRegular for all three of its style arguments.
                        // apply lets leading be called on the builder before build produces the
                        // row spec that BodyContent.description takes.
                        leading(
                            label(
                                CompositeTextSpec(
                                    CompositeText(
                                        listOf(
                                            AttributedText(
                                                text = ValueText("Bag items together that need to be kept at the same temperature. "),
                                                style = TextStyleSpec.BodyRegular,
                                            ),
                                            AttributedText(
                                                text = ValueText("Leave any hot or oversized items unbagged."),
                                                style = TextStyleSpec.BodyEmphasized,
                                            ),
                                        ),
                                    ),
                                ),
                            ),
                        )
                    }.build(""),
                    stagingLocationSpecs = listOf(
                        UIState.BodyContent.StagingLocationSpec(
                            locationType = BagStagingLocationType.LOCATION_TYPE_SHELF,
                            name = "Shelf",
                            itemCount = "28 items",
                            itemSpecs = listOf(
                                BagStagingOrderItem(
                                    name = "Ketchup",
                                    image = "ketchup_icon",
                                    quantity = 4,
                                ),
                                BagStagingOrderItem(
                                    name = "Lettuce",
                                    image = "lettuce_icon",
                                    quantity = 1,
                                ),
                                BagStagingOrderItem(
                                    name = "Mango",
                                    image = "mango_icon",
                                    quantity = 1,
                                ),
                                BagStagingOrderItem(
                                    name = "Juice",
                                    image = "juice_icon",
                                    quantity = 3,
                                ),
                                BagStagingOrderItem(
                                    name = "Pickles",
                                    image = "pickles_icon",
                                    quantity = 1,
                                ),
                                BagStagingOrderItem(
                                    name = "Cereal",
                                    image = "cereal_icon",
                                    quantity = 1,
                                ),
                            ).toBagStagingOrderItemSpecs(),
                        ),
                        UIState.BodyContent.StagingLocationSpec(
                            locationType = BagStagingLocationType.LOCATION_TYPE_FRIDGE,
                            name = "Fridge",
                            itemCount = "5 items",
                            itemSpecs = listOf(
                                BagStagingOrderItem(
                                    name = "Yogurt",
                                    image = "yogurt_icon",
                                    quantity = 3,
                                ),
                                BagStagingOrderItem(
                                    name = "Milk",
                                    image = "milk_icon",
                                    quantity = 1,
                                ),
                                BagStagingOrderItem(
                                    name = "Tuna",
                                    image = "tuna_icon",
                                    quantity = 1,
                                ),
                                BagStagingOrderItem(
                                    name = "Juice",
                                    image = "juice_icon",
                                    quantity = 3,
                                ),
                                BagStagingOrderItem(
                                    name = "Pet Food",
                                    image = "pet_food_icon",
                                    quantity = 1,
                                ),
                            ).toBagStagingOrderItemSpecs(),
                        ),
                        UIState.BodyContent.StagingLocationSpec(
                            locationType = BagStagingLocationType.LOCATION_TYPE_FREEZER,
                            name = "Freezer",
                            itemCount = "1 item",
                            itemSpecs = listOf(
                                BagStagingOrderItem(
                                    name = "Ice Cream",
                                    image = "ice_cream_icon",
                                    quantity = 1,
                                ),
                            ).toBagStagingOrderItemSpecs(),
                        ),
                    ),
                ),
                onBackClicked = null,
            ),
            topNavViewState = TopNavViewState(),
        )
    },
)
