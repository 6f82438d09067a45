/*
 * Trailing side of an action row, where option may stay null and layoutPolicy defaults to
 * FavorLeading.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.LayoutPolicy

@RowDsl
public class ActionRowTrailingBuilder {
  public var option: ActionRowTrailingOptionBuilder? = null
  public var layoutPolicy: LayoutPolicy = LayoutPolicy.FavorLeading
}
