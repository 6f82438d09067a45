/*
 * A stateless singleton that StepButtonData uses as its default supportEventData.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

object StepButtonSupportEventData
