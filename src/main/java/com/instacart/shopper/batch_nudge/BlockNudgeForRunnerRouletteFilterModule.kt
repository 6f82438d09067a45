/*
 * Declares an empty internal class with no members or behaviour.
 */
package com.instacart.shopper.batch_nudge

internal class BlockNudgeForRunnerRouletteFilterModule
