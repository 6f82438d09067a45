/*
 * Bundles two nullable row specs: a waiting-for-signature row and an unable-to-sign row.
 */
package com.instacart.shopper.delivering.activedelivery.compose

import com.instacart.design.compose.molecules.specs.row.DsRowSpec

data class CertifiedRowsSpec(
    val waitingForSignature: DsRowSpec?,
    val unableToSign: DsRowSpec?
)
