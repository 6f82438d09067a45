/*
 * True only when every address field passed; a null validity, as in the initial state, counts as
 * invalid.
 */
package com.instacart.shopper.profile.address

fun isValid(validity: InputValidity?): Boolean =
    validity != null
            && validity.streetAddress
            && validity.city
            && validity.state
            && validity.zipCode
