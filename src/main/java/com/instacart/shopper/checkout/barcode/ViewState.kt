/*
 * Immutable screen state made of row specs and loaded data; every field defaults to null, so
 * ViewState() starts empty.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.design.compose.molecules.specs.row.DsRowSpec

data class ViewState(
  val instruction: DsRowSpec? = null,
  val detailsSpec: Details? = null,
  val additionalDetailsSpec: Details? = null,
  val cantScanCode: DsRowSpec? = null,
  val data: BarcodeComplianceData? = null,
) {
  /**
   * A section is either fixed rows or an expandable titled group; detail3 is optional in both, so
   * a section can have just two rows.
   */
  sealed class Details {
    data class FixedDetails(
      val detail1: DsRowSpec,
      val detail2: DsRowSpec,
      val detail3: DsRowSpec?,
    ) : Details()

    data class ExpandableDetails(
      val title: DsRowSpec,
      val isDetailsExpanded: Boolean,
      val detail1: DsRowSpec,
      val detail2: DsRowSpec,
      val detail3: DsRowSpec?,
    ) : Details()
  }
}
