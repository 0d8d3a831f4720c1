package app.markers

/**
 * Root marker of the contract interfaces; declares no members.
 */
interface BaseContract
