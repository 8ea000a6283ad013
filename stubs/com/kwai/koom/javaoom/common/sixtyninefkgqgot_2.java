package com.kwai.koom.javaoom.common;

/** Stand-in for the heap monitor library (KOOM 1.x, obfuscated names kept as its callers use them): the monitor's options. */
public class sixtyninefkgqgot_2 {
}
