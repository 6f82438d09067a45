/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.instacart.telvaren.v2

class BuildConfigImpl
