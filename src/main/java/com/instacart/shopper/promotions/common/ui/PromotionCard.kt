/*
 * Draws a PromotionContent.Card as a design-system Card whose body is a padded column, with each
 * of the card's content items drawn in order by PromotionContentRender. The card's own border and
 * background colors are used when set, otherwise SystemStroke and surfaceColor. The card is built
 * with an onClick only when card.onClick is non-null.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.SystemStroke
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.Card

@Composable
fun PromotionCard(card: PromotionContent.Card, modifier: Modifier = Modifier) {
  // The body is built once as a composable lambda so that both Card branches below render the same
  // content.
  val content = @Composable {
    Column(
      modifier = Modifier.padding(vertical = Keyline),
      verticalArrangement = Arrangement.spacedBy(Keyline),
      horizontalAlignment = Alignment.Start,
    ) {
      card.content.forEach {
        PromotionContentRender(it)
      }
    }
  }
  // A set border color becomes a 1dp stroke. A null border falls back to the theme stroke.
  val border = card.border
    ?.let { BorderStroke(width = 1.dp, color = it.value()) }
    ?: SystemStroke
  val backgroundColor = card.background
    ?.let { it.value() }
    ?: surfaceColor()

  // A non-null onClick picks the clickable Card overload. Otherwise the same border, color and
  // content go to the overload that takes no click handler.
  card.onClick?.let { onClick ->
    Card(
      modifier = modifier,
      onClick = onClick,
      border = border,
      containerColor = backgroundColor,
      content = content
    )
  } ?: Card(
    modifier = modifier,
    border = border,
    containerColor = backgroundColor,
    content = content
  )
}
