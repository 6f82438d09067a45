/*
 * Pairs the help-center grouping and screen name used for support screens.
 */
package com.instacart.shopper.agent_support

data class SupportCategory(val grouping: String, val screenName: String)
