/*
 * Three separate switches control delegation and reporting, while the engine's own object still
 * comes from getValue.
 */
package app.hybrid2

/**
 * A web object whose reporting can be switched on and off, and whose underlying object is reached
 * through getValue.
 */
interface Reportable : ValueProvider {
    fun enableDelegate(report: Boolean)

    fun disableDelegate(allowReporting: Boolean)

    fun setReportingFlag(reportingFlag: Boolean)
}
