package app.hybrid2

/** Why the web view's render process went away, independent of the WebView engine. */
interface RenderProcessGoneDetail
