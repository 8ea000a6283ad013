package com.kwai.koom.javaoom;

/** Stand-in for the heap monitor library (KOOM 1.x, obfuscated names kept as its callers use them): told of a dump's progress. */
public interface KOOMProgressListener {
}
