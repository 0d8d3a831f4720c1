// Stand-in for the outside dynamic-card SDK (com.didi.casper.core.base.protocol.CACasperManagerDelegate): the host's
// delegate that the render engine is handed.
package com.didi.casper.core.base.protocol

interface CACasperManagerDelegate
