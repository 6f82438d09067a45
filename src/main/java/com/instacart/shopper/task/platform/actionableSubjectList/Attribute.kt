/*
 * Describes a row attribute by icon id, image URL or size, each optional.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

data class Attribute(val iconId: String? = null, val imageUrl: String? = null, val size: Long? = null)
