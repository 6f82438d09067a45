/*
 * Database contract that gains SQLDelight transaction support through Transacter.
 */
package com.instacart.roulette

import com.squareup.sqldelight.Transacter

interface Database : Transacter
