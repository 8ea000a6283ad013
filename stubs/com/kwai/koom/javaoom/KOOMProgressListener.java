package com.kwai.koom.javaoom;

/** Stand-in for the heap monitor library (KOOM 1.x): told of a dump's progress. */
public interface KOOMProgressListener {
}
