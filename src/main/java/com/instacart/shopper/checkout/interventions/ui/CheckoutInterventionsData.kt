/*
 * Holds the service model, the current item issue index, and the selected options and text answers
 * keyed by question id; copy() shares the same mutable maps.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.shopper.checkout.interventions.common.usecase.CheckoutInterventionsServiceModel

data class CheckoutInterventionsData(
  val rpcDataModel: CheckoutInterventionsServiceModel? = null,
  val itemIssueIndex: Int = 0,
  val questionIdToSelectedOptionId: MutableMap<String, OnSingleSelectUpdate> = HashMap(),
  val questionIdToTextResultValue:  MutableMap<String, OnTextUpdate> = HashMap()
)
