package com.kwai.koom.javaoom.analysis;

/** Stand-in for the heap monitor library (KOOM 1.x): decides when a dump is analysed. */
public interface HeapAnalysisTrigger {
}
