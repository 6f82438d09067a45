// Stand-in for the scanning SDK's ParsedField: one field of parsed data, by name, with its raw string
// and its parsed value.
package com.belritra.datacapture.parser

class ParsedField(val name: String, val rawString: String, val parsed: Any?)
