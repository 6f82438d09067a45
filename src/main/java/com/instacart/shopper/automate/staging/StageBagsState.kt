/*
 * Immutable state whose defaults (not loading, not completing, no bags, no modal) make
 * StageBagsState() a valid start, and copy() derives new states.
 */
package com.instacart.shopper.automate.staging

data class StageBagsState(val isLoadingOtherBags: Boolean = false,
                          val isCompletingBatch: Boolean = false,
                          val yourBagLocations: List<BagLocation> = emptyList(),
                          val otherBagLocations: List<BagLocation> = emptyList(),
                          val modalErrorDetails: ModalErrorDetails? = null)
