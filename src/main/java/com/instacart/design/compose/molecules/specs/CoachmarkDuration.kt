package com.instacart.design.compose.molecules.specs

/**
 * How long a coachmark stays before it dismisses itself; Indefinite waits for the user.
 */
enum class CoachmarkDuration {
  Short,
  Long,
  Indefinite
}
