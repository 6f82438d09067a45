/*
 * Button styles, where Unknown receives any proto style that is not otherwise mapped.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

enum class StepButtonStyle {
    Unknown,
    Primary,
    Secondary,
    Slider,
}
