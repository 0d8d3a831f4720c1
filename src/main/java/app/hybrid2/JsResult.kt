package app.hybrid2

/** The answer to a JavaScript alert or confirm dialog, independent of the WebView engine. */
interface JsResult
