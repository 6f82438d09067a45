/*
 * Lazily built regex matching each run of one or more digits, private to this file.
 */
package com.instacart.shopper.agent_support

private val DURATION_EXTRACTOR by lazy { Regex("\\d+") }
