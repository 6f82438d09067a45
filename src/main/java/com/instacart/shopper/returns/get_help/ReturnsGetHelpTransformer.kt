/*
 * Declares ReturnsGetHelpTransformer as a public class with no body or members.
 */
package com.instacart.shopper.returns.get_help

class ReturnsGetHelpTransformer
