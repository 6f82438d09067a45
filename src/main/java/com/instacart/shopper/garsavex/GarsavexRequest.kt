/*
 * Holds the input for one SDK session: a reference id, which becomes the log session value, and
 * the session URL used to build the start intent.
 */
package com.instacart.shopper.garsavex

data class GarsavexRequest(
  val referenceId: String,
  val sessionUrl: String
)
