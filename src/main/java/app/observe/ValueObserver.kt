package app.observe

/**
 * An observer that a ValueSource registers and removes.
 */
interface ValueObserver
