package app.rallator.security

/**
 * The page that SecurityCallProvider builds for one security call.
 */
interface SecurityCallPage
