/*
 * Implements HtmlParser and adds no members or behavior of its own.
 */
package com.instacart.shopper.picking.item.details.utils

class HtmlParserImpl : HtmlParser
