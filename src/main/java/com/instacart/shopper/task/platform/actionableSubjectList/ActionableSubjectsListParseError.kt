/*
 * Wraps parse error text in a Throwable whose own message stays null.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

data class ActionableSubjectsListParseError(val parseError: String) : Throwable()
