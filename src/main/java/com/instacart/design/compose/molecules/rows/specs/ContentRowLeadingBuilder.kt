/*
 * Holds the leading side of a content row for ContentRowSpec's invoke. Every field may stay null.
 * label is built as primary, label2 and label3 are built as secondary, and a null onClick leaves
 * the row without a click callback.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.specs.builders.options.IconBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.ImageBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.click.RowOnClickBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider

@RowDsl
public class ContentRowLeadingBuilder: IconBuilderProvider, ImageBuilderProvider, LabelBuilderProvider {

  public var label: LabelBuilder? = null
  public var label2: LabelBuilder? = null
  public var label3: LabelBuilder? = null
  public var option: ContentRowLeadingOptionBuilder? = null
  public var onClick: RowOnClickBuilder? = null

}
