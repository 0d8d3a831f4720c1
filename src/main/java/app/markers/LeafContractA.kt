/*
 * Marker contract under MidContract that declares no members of its own.
 */
package app.markers

interface LeafContractA : MidContract
