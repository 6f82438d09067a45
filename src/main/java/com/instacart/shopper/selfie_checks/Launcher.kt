/*
 * Contract for a vendor-specific launcher that starts a selfie check from a status result.
 */
package com.instacart.shopper.selfie_checks

import com.instacart.shopper.selfie_checks.api.SelfieCheckStatusResult

internal interface Launcher {
  fun launch(result: SelfieCheckStatusResult)
}
