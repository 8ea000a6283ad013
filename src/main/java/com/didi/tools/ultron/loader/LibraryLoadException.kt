/*
 * Unchecked exception whose message quotes the library that failed to load, followed by the
 * reason.
 */
package com.didi.tools.ultron.loader

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LibraryLoadException(library: String, message: String) : RuntimeException("Could not load '$library', $message")
