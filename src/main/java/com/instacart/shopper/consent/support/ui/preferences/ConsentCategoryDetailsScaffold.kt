/*
 * Lays the details out as one lazy list: the switch row, then a title item and a description item
 * for each row, then one closing item. Three rows therefore give eight items.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * One category's details: its switch row, then a title and description per detail row. Back
 * returns to the preferences list through spec.onBack.
 */
@Composable
internal fun ConsentCategoryDetailsScaffold(spec: CategoryDetailsSpec) {
  // While this is composed, a system back press calls spec.onBack instead of the default back
  // handling.
  BackHandler(onBack = spec.onBack)
  LazyColumn(modifier = Modifier.padding(horizontal = Keyline)) {
    item {
      CheckableRow(spec.checkableRowSpec, Modifier.padding(vertical = 8.dp))
    }
    spec.rows.forEach { row ->
      item {
        Text(row.title, Modifier.padding(top = 16.dp), TextStyleSpec.Title)
      }
      item {
        Text(row.description, Modifier.padding(vertical = 8.dp), TextStyleSpec.BodyRegular)
      }
    }
    // A fixed trailing item after the last detail row.
    item(content = ComposableSingletonsConsentCategoryDetailsScaffoldKt.`lambda$2046790213`)
  }
}
