/*
 * Kinds of form input, produced from network field types by toInputType.
 */
package com.instacart.shopper.login.phone_change.phone_form

enum class InputType {
  TEXT_INPUT,
  PHONE_INPUT,
  CODE_INPUT
}
