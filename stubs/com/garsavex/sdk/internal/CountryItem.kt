// Stand-in for the identity-verification SDK's CountryItem: one row of the country picker (ISO code,
// shown name, and further names it can be found by).
package com.garsavex.sdk.internal

data class CountryItem(val code: String, val name: String, val aliases: List<String>)
