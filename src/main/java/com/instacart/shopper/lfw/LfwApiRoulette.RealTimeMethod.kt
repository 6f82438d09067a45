/*
 * Names the three real-time methods the experiment evaluation chooses between.
 */
package com.instacart.shopper.lfw

interface LfwApiRoulette {
    enum class RealTimeMethod {
        Control,
        DryRun,
        Variant
    }
}
