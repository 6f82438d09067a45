package com.instacart.shopper.help_center.webview

internal class HelpWebViewPhoneNumberSanitizer
