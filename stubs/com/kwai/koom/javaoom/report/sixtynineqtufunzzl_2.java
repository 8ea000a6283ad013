package com.kwai.koom.javaoom.report;

/** Stand-in for the heap monitor library (KOOM 1.x, obfuscated names kept as its callers use them): where reports are sent. */
public interface sixtynineqtufunzzl_2 {
}
