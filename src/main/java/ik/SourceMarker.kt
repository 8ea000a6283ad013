/*
 * Declares SourceMarker, an empty class with no members or annotations.
 */
package ik

class SourceMarker
