package app.meta

/**
 * Marker interface without members.
 */
@SinceKotlin("1.3")
interface VersionMarker
