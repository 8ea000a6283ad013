package androidx.navigation

/**
 * Marker interface for navigation argument types.
 */
interface NavArgs
