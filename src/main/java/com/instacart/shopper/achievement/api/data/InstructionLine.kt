/*
 * One instruction made of icon text, a title and a content string named as HTML.
 */
package com.instacart.shopper.achievement.api.data

data class InstructionLine(
    val iconText: String,
    val title: String,
    val contentHtml: String,
)
