package com.instacart.shopper.batch_nudge

/**
 * client is untyped and nullable; the class declares nothing else.
 */
class BlockNudgeForRunnerRouletteImpl(val client: Any?)
