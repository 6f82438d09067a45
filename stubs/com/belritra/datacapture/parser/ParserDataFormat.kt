// Stand-in for the scanning SDK's ParserDataFormat: the data formats a Parser reads.
package com.belritra.datacapture.parser

enum class ParserDataFormat {
    GS1_AI,
}
