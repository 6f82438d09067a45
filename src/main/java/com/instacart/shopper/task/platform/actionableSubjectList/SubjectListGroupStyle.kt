/*
 * Enumerates group styles; Navigation is the only value and SubjectListGroup's default.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

enum class SubjectListGroupStyle {
    Navigation,
}
