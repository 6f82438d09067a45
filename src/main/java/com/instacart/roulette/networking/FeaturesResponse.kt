package com.instacart.roulette.networking

import kotlinx.serialization.Serializable

/**
 * The server's evaluation of every requested feature for the client parameters sent.
 */
@Serializable
data class FeaturesResponse(
  val features: List<Feature> = emptyList(),
)
