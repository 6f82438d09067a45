@file:JvmName("DurationMillis")

package com.instacart.design.compose.molecules.internal.search

import kotlin.time.Duration

/**
 * The whole milliseconds of a duration, for Java callers, which can't call Duration's members.
 */
@JvmName("inWholeMilliseconds")
internal fun inWholeMilliseconds(duration: Duration): Long = duration.inWholeMilliseconds
