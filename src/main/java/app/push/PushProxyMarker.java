/*
 * Empty final marker type, used only as an ignored constructor parameter.
 */
package app.push;

public final class PushProxyMarker {}
