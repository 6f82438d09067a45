/*
 * Holds the leading side of an action row, which ActionRowSpec's invoke reads after the DSL block
 * runs. label becomes the primary label and must be set, label2 becomes the secondary one, and
 * option becomes the leading option. onClick is always built, even when the block never touches
 * it.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.specs.builders.options.IconBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.ImageBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.RowImageBuilder
import com.instacart.design.compose.molecules.rows.specs.click.RowOnClickBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

@RowDsl
public class ActionRowLeadingBuilder: IconBuilderProvider, ImageBuilderProvider, LabelBuilderProvider {

  public var label: LabelBuilder? = null
  public var label2: RichTextSpecLabelBuilder? = null
  public var option: RowImageBuilder? = null
  public var onClick: RowOnClickBuilder = RowOnClickBuilder()

}
