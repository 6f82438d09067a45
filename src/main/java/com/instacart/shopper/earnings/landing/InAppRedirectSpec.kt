/*
 * Pairs the header and footer row specs of an in-app redirect.
 */
package com.instacart.shopper.earnings.landing

import com.instacart.design.compose.molecules.specs.row.DsRowSpec

data class InAppRedirectSpec(
    val header: DsRowSpec,
    val footer: DsRowSpec
)
