package app.hybrid2

/** The answer to a JavaScript prompt dialog, independent of the WebView engine. */
interface JsPromptResult : JsResult
