// Stand-in for the outside identity-verification SDK (com.didi.safety.onesdk.business.BusinessHandler): the
// host's handler of a running verification flow; the flow only holds it while it runs.
package com.didi.safety.onesdk.business;

public interface BusinessHandler {
}
