/*
 * Declares a public class with no constructor parameters, members or supertype.
 */
package com.instacart.shopper.shopping.list

class ItemChangeHeaderProviderImpl
