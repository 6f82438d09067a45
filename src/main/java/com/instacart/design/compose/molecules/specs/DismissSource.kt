package com.instacart.design.compose.molecules.specs

/**
 * Why a coachmark asks to be dismissed: the user tapped it or outside it, or its time ran out.
 */
enum class DismissSource {
  UserAction,
  Timeout
}
