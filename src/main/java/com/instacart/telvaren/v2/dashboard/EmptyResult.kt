/*
 * A home result subtype with no fields or behavior of its own.
 */
package com.instacart.telvaren.v2.dashboard

internal class EmptyResult : HomeResult()
