/*
 * Declares an interface with no members; HtmlParserImpl in this package implements it.
 */
package com.instacart.shopper.picking.item.details.utils

interface HtmlParser
