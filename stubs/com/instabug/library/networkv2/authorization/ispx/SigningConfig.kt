// Stand-in for the bug-reporting SDK's signing configuration, which its signing experiments are built with.
package com.instabug.library.networkv2.authorization.ispx

interface SigningConfig
