/*
 * Implements Reportable by forwarding each of the four overridden calls, with arguments and return
 * value unchanged, to the wrapped delegate.
 */
package app.hybrid2

class DelegatingReportable(private val delegate: Reportable) : Reportable {

    override fun enableDelegate(report: Boolean) {
        delegate.enableDelegate(report)
    }

    override fun disableDelegate(allowReporting: Boolean) {
        delegate.disableDelegate(allowReporting)
    }

    override fun getValue(): Any? {
        return delegate.getValue()
    }

    override fun setReportingFlag(reportingFlag: Boolean) {
        delegate.setReportingFlag(reportingFlag)
    }

}
