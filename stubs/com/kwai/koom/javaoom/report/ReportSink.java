package com.kwai.koom.javaoom.report;

/** Stand-in for the heap monitor library (KOOM 1.x): where reports are sent. */
public interface ReportSink {
}
