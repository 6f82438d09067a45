/*
 * Pairs the singular and plural forms of a title's text.
 */
package com.instacart.shopper.task.platform.taskStep

data class TitleData(
    val singularText: String,
    val pluralText: String
)
