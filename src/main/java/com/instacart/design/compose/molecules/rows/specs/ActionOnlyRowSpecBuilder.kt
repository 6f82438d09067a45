/*
 * Mutable holder that the ActionOnlyRowSpec invoke block fills. Afterwards the label must be
 * non-null, while alignment and onClick keep their defaults unless the block reassigns them.
 */
package com.instacart.design.compose.molecules.rows.specs

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import com.instacart.design.compose.molecules.rows.specs.click.RowOnClickBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

@RowDsl
public class ActionOnlyRowSpecBuilder : LabelBuilderProvider {
  public var label: RichTextSpecLabelBuilder? = null
  /**
   * Alignment.Start is typed as Alignment.Horizontal, and the cast narrows it to the bias form.
   */
  public var alignment: BiasAlignment.Horizontal = Alignment.Start as BiasAlignment.Horizontal
  public var onClick: RowOnClickBuilder = RowOnClickBuilder()
}
