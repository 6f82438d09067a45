package com.instacart.design.compose.molecules.specs

/**
 * Where a coachmark prefers to sit relative to its anchor.
 */
enum class CoachmarkPosition {
  AboveAnchor,
  BelowAnchor
}
