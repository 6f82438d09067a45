/*
 * Groups an order id, page and header texts, a submit URL and prompt, a count and a mutable
 * ViewItem list.
 */
package com.instacart.shopper.order.issues

data class ReportViewIssue(
    val orderId: Long,
    val pageTitle: String,
    val submitButtonText: String,
    val submitUrl: String,
    val headerId: String,
    val headerTitle: String,
    val headerDescription: String,
    val reportPrompt: String,
    val count: Int,
    val items: ArrayList<ViewItem>)
