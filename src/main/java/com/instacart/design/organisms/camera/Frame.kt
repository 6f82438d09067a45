package com.instacart.design.organisms.camera

/**
 * The outline drawn over the preview; FrameViewUpdate picks each one's drawable and padding.
 */
enum class Frame { NONE, RECEIPT, ID, SELFIE, SQUARE, STRIP_16_9 }
