package androidx.navigation

/**
 * Marker interface for floating windows.
 */
interface FloatingWindow
