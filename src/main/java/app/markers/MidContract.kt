/*
 * Marker layer between ChildContract and LeafContractA and LeafContractB.
 */
package app.markers

interface MidContract : ChildContract
