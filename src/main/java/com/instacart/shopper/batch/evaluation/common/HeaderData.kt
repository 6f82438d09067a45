/*
 * Title and subtitle that toTopBannerRow converts into text specs.
 */
package com.instacart.shopper.batch.evaluation.common

data class HeaderData(val title: String, val subTitle: String)
