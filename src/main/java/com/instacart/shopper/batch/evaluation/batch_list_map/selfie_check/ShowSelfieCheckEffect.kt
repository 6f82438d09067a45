/*
 * View effect telling SelfieCheckView to launch a selfie check with this data.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check

data class ShowSelfieCheckEffect(val selfieCheckData: SelfieCheckData) : SelfieCheckEffect()
