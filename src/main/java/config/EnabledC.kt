package config

/** Config.enabled under the name the fused-location plugin reads (its minimal-system switch). */
val enabledC: Boolean
    get() = Config.enabled
