/*
 * Holds a call-to-action's display text and its link string.
 */
package com.instacart.telvaren.inbox.detail

class Cta(
    val text: String,
    val link: String
)
