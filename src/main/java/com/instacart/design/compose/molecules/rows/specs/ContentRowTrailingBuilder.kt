/*
 * Trailing labels of a content row. If all three stay null, ContentRowSpec leaves out the trailing
 * part. Otherwise label is built as primary and the others as secondary.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

@RowDsl
public class ContentRowTrailingBuilder : LabelBuilderProvider {

  public var label: RichTextSpecLabelBuilder? = null
  public var label2: RichTextSpecLabelBuilder? = null
  public var label3: RichTextSpecLabelBuilder? = null
}
