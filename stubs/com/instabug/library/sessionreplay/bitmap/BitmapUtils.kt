// Stand-in for the bug-reporting SDK's session-replay bitmap helper, under the name the tree's
// pieces give it; the screenshot log takes one when it downscales but calls nothing on it.
package com.instabug.library.sessionreplay.bitmap

class BitmapUtils
