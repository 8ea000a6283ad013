package app.registry

/**
 * A marker for objects kept by a registry (app.shared.Registry is one).
 */
interface Registrable
