/*
 * Names the seven identification inputs, from ID type to ID number.
 */
package com.instacart.shopper.delivery.identification

enum class InputType {
    IdType,
    Country,
    State,
    Dob,
    Expiration,
    Name,
    IdNumber
}
