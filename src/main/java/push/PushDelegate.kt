package push

import marker.PublicApi

/**
 * What the push client asks of its host.
 */
@PublicApi
interface PushDelegate
