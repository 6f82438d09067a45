/*
 * Result delivering a complete TopBarData as one ViewResult.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.state

import com.instacart.shopper.batch.evaluation.topbar.TopBarData

data class TopBarDataResult(val topBarData: TopBarData) : ViewResult()
