/*
 * Header text in which the title is required and the description may be null.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

data class HeaderText(val title: String, val description: String?)
