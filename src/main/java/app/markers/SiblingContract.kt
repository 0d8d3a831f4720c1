/*
 * Marker contract directly under BaseContract; LeafContractC extends it.
 */
package app.markers

interface SiblingContract : BaseContract
