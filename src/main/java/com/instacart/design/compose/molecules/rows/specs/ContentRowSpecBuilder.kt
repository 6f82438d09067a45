/*
 * Owns one leading builder and one trailing builder for a content row. The leading and trailing
 * functions run a block against those same instances.
 */
package com.instacart.design.compose.molecules.rows.specs

@RowDsl
public class ContentRowSpecBuilder {
  public val leading: ContentRowLeadingBuilder = ContentRowLeadingBuilder()
  public val trailing: ContentRowTrailingBuilder = ContentRowTrailingBuilder()

  public fun leading(block: ContentRowLeadingBuilder.() -> Unit) {
    block(leading)
  }

  public fun trailing(block: ContentRowTrailingBuilder.() -> Unit) {
    block(trailing)
  }
}
