/*
 * Declares an empty class with no members.
 */
package com.instacart.telvaren.v2.ahoy

class UUIDFactoryImpl
