package com.didi.sdk.foundation.net.core

/**
 * Class to handle simple GET requests.
 */
internal class SimpleGetRequestHandler : GetRequestHandler()
