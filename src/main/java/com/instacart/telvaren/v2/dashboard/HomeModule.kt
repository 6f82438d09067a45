/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.instacart.telvaren.v2.dashboard

class HomeModule
