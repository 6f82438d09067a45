/*
 * Holds three vote states: none, up and down.
 */
package com.instacart.design.selectors

class Vote {
  enum class State {
    NONE, UP, DOWN
  }
}
