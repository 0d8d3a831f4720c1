/*
 * All five fields start null and are read by Track for every event it sends.
 */
package trackmodel

/** What every report of one package engine carries. */
class TrackParams {
    var mode: String? = null
    var sdkVersion: String? = null
    var moduleName: String? = null
    var moduleVersion: String? = null
    var resource: String? = null
}
