/*
 * Shows each of the two optional certified-delivery rows only when its spec is non-null.
 */
package com.instacart.shopper.delivering.activedelivery.compose

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow

@Composable
internal fun CertifiedRows(
    spec: CertifiedRowsSpec,
) {
    // The lambda's spec shadows the outer one and holds the non-null row spec.
    spec.waitingForSignature?.let { spec ->
        DsRow(spec = spec)
    }
    spec.unableToSign?.let { spec ->
        DsRow(spec = spec)
    }
}
