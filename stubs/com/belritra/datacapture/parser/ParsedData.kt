// Stand-in for the scanning SDK's ParsedData: the fields a Parser read, in order and by name.
package com.belritra.datacapture.parser

class ParsedData(val fields: List<ParsedField>) {
    val fieldsByName: Map<String, ParsedField> = fields.associateBy { it.name }
}
