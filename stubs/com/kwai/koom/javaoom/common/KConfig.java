package com.kwai.koom.javaoom.common;

/** Stand-in for the heap monitor library (KOOM 1.x): the monitor's options. */
public class KConfig {
}
