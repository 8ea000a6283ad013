package com.kwai.koom.javaoom.report;

/** Stand-in for the heap monitor library (KOOM 1.x, obfuscated names kept as its callers use them): told when a report is written. */
public interface sixtyninezczahfueh_2 {
}
