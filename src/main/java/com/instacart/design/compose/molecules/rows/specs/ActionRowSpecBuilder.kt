/*
 * Groups the leading and trailing builders that one action-row DSL block configures.
 */
package com.instacart.design.compose.molecules.rows.specs

@RowDsl
public class ActionRowSpecBuilder {
  public val leading = ActionRowLeadingBuilder()
  public val trailing = ActionRowTrailingBuilder()
}
