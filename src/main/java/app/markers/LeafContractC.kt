/*
 * Marker contract under SiblingContract that adds no members.
 */
package app.markers

interface LeafContractC : SiblingContract
