/*
 * Declares MarkerTwo, an empty class with no members, properties or behavior.
 */
package core.markers

class MarkerTwo
