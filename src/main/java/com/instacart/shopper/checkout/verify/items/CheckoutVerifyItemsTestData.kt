/*
 * A fixed, fully loaded sample of the verify-items state with one recalled category holding two
 * identical items, one high-value category, and the Next button disabled.
 */
package com.instacart.shopper.checkout.verify.items

/**
 * Item names and subtitles carry inline del and strong tags, so these text fields hold markup
 * rather than plain text; the recalled entries wrap their whole text in del.
 */
val testViewStateData = CheckoutVerifyItemsState(
  isLoading = false,
  title = "Verify Items",
  subtitle = "Show this list of items to the store associate for verification. They shouldn’t need to handle your phone.",
  categories = listOf(
    CheckoutVerifyItemsState.ItemCategory(
      name = "Recalled items",
      hasRecalledItems = true,
      items = listOf(
        CheckoutVerifyItemsState.ItemCategory.VerifyItem(
          imageUrl = "https://shorturl.at/lyY58",
          name = "<del><strong>2 x</strong> Honeycrisp Apple</del>",
          subtitle = "<del>About 0.37 lb each</del>",
        ),
        CheckoutVerifyItemsState.ItemCategory.VerifyItem(
          imageUrl = "https://shorturl.at/lyY58",
          name = "<del><strong>2 x</strong> Honeycrisp Apple</del>",
          subtitle = "<del>About 0.37 lb each</del>",
        )
      )
    ),
    CheckoutVerifyItemsState.ItemCategory(
      name = "High value",
      hasRecalledItems = false,
      items = listOf(
        CheckoutVerifyItemsState.ItemCategory.VerifyItem(
          imageUrl = "https://shorturl.at/lyY58",
          name = "<strong>2 x</strong> Honeycrisp Apple",
          subtitle = "About 0.37 lb each",
        )
      )
    )
  ),
  primaryButtonText = "Next",
  buttonEnabled = false,
)
