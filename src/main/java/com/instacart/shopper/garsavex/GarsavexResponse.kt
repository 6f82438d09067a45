/*
 * The outcomes the contract maps SDK results onto. Unknown covers a missing intent, a missing
 * status and any status not matched.
 */
package com.instacart.shopper.garsavex

sealed class GarsavexResponse {
  data object Canceled : GarsavexResponse()
  data object Done : GarsavexResponse()
  data class Error(val error: String) : GarsavexResponse()
  data object Unknown : GarsavexResponse()
}
