package com.kwai.koom.javaoom.analysis;

/** Stand-in for the heap monitor library (KOOM 1.x, obfuscated names kept as its callers use them): decides when a dump is analysed. */
public interface HeapAnalysisTrigger {
}
