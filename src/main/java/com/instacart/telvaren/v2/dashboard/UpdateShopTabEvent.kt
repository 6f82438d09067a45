/*
 * Home event that carries whether the user has an active batch.
 */
package com.instacart.telvaren.v2.dashboard

data class UpdateShopTabEvent(val userHasActiveBatch: Boolean) : HomeEvent()
