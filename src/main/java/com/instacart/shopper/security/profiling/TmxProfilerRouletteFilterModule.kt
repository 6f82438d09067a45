/*
 * Declares an empty class with no members or behavior.
 */
package com.instacart.shopper.security.profiling

class TmxProfilerRouletteFilterModule
