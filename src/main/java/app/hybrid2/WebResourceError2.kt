package app.hybrid2

/** A resource load error of the app's web view, independent of the WebView engine. */
interface WebResourceError2
