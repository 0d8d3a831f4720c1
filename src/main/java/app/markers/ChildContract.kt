/*
 * Marker contract extending BaseContract; MidContract builds on it.
 */
package app.markers

interface ChildContract : BaseContract
