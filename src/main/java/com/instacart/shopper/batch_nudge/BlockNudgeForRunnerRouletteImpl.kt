package com.instacart.shopper.batch_nudge

/**
 * client is untyped and nullable; the class declares nothing else.
 */
internal class BlockNudgeForRunnerRouletteImpl(val client: Any?)
