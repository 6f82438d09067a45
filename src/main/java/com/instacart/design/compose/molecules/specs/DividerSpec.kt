/*
 * Marks where a divider goes, as a Section or a SubSection, each identified by a key and each with
 * its own default padding.
 */
package com.instacart.design.compose.molecules.specs

import androidx.compose.foundation.layout.PaddingValues
import com.instacart.design.compose.molecules.SectionPadding
import com.instacart.design.compose.molecules.SubSectionPadding

sealed interface DividerSpec {
  data class Section(
    val key: String,
    val padding: PaddingValues = SectionPadding
  ) : DividerSpec

  /**
   * The extra constructor puts padding first, so a caller passing only a test tag gets
   * SubSectionPadding.
   */
  data class SubSection(
    val key: String,
    val padding: PaddingValues = SubSectionPadding,
  ) : DividerSpec {
    /**
     * The key under the name most callers give it, a test tag.
     */
    constructor(padding: PaddingValues = SubSectionPadding, testTag: String) : this(key = testTag, padding = padding)
  }
}
