/*
 * Holds two small helpers: one folds a text spec's hash into a running seed, and the other builds
 * a one-argument property reference.
 */
package com.instacart.telvaren.v2.dashboard

import com.instacart.design.compose.atoms.text.TextSpec

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory

/**
 * Example: seed 1, prime 31 and a hash of 5 give 31 * (1 + 5) = 186; the sum and product wrap on
 * Int overflow.
 */
internal fun hashCombine(e: TextSpec, seed: Int, prime: Int): Int =
        prime * (seed + e.hashCode())

internal fun propertyReference(
        flags: Int,
        owner: Class<*>,
        name: String,
        signature: String,
        factory: ReflectionFactory
): PropertyReference1Impl =
        PropertyReference1Impl(owner, name, signature, flags)
