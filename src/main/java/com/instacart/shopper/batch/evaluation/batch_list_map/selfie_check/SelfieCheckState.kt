/*
 * Single stateless state object shared by every selfie check view model.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

object SelfieCheckState
