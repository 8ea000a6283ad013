package com.kwai.koom.javaoom.report;

/** Stand-in for the heap monitor library (KOOM 1.x): told when a report is written. */
public interface ReportListener {
}
