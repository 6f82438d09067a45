/*
 * Empty class with no members or behaviour.
 */
package com.instacart.telvaren.v2

class RpcClientRouletteFilterModule
