package com.kwai.koom.javaoom.dump;

/** Stand-in for the heap monitor library (KOOM 1.x): decides when the heap is dumped. */
public interface HeapDumpTrigger {
}
