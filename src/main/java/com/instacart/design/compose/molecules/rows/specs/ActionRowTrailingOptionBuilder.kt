/*
 * There are two kinds of trailing option: Regular builds an icon, and Label builds an optional
 * label and may choose the click area.
 */
package com.instacart.design.compose.molecules.rows.specs

public sealed interface ActionRowTrailingOptionBuilder {

  public fun interface Regular: ActionRowTrailingOptionBuilder {
    public fun build(): RowIconSpec
  }

  public fun interface Label: ActionRowTrailingOptionBuilder {
    public fun buildLabel(): RowLabelOptionSpec?
    public val clickArea: ActionRowClickArea? get() = null
  }
}
