package com.kwai.koom.javaoom;

import android.app.Application;

import com.kwai.koom.javaoom.analysis.HeapAnalysisTrigger;
import com.kwai.koom.javaoom.common.KConfig;
import com.kwai.koom.javaoom.common.KLog;
import com.kwai.koom.javaoom.dump.HeapDumpTrigger;
import com.kwai.koom.javaoom.report.ReportListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in for the heap monitor library's core (KOOM 1.x). Once monitoring, it checks the heap
 * every few seconds and dumps it when it is nearly full;
 * a dump is made by the JVM's own means (HotSpotDiagnosticMXBean) into files/koom/hprof, and its
 * report (file, size, heap use) is written to files/koom/report. The triggers, options, listeners
 * and sinks handed in steer nothing here, so they are taken and dropped.
 */
public class KOOMInternal {

    static final String TAG = "koom";
    /** A heap used beyond this share of its maximum is dumped. */
    static final double HEAP_RATIO_THRESHOLD = 0.9;
    static final long CHECK_INTERVAL_MS = 5000;

    private final File hprofDir;
    private final File reportDir;
    private volatile String status = "init";
    private Timer timer;

    public KOOMInternal(Application application) {
        File root = new File(application.getFilesDir(), "koom");
        hprofDir = new File(root, "hprof");
        reportDir = new File(root, "report");
    }

    /** Starts the core: makes its folders. */
    public void start() {
        hprofDir.mkdirs();
        reportDir.mkdirs();
        status = "started";
        KLog.i(TAG, "core started, reports in " + reportDir);
    }

    /** Starts monitoring the heap. */
    public synchronized void startMonitoring() {
        if (timer != null) {
            return;
        }
        timer = new Timer("koom-monitor", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Runtime runtime = Runtime.getRuntime();
                double used = runtime.totalMemory() - runtime.freeMemory();
                if (used / runtime.maxMemory() > HEAP_RATIO_THRESHOLD) {
                    triggerDump();
                }
            }
        }, CHECK_INTERVAL_MS, CHECK_INTERVAL_MS);
        status = "monitoring";
    }

    /** Stops monitoring. */
    public synchronized void stopMonitoring() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        status = "stopped";
    }

    /** Dumps the heap now and writes its report. */
    public synchronized void triggerDump() {
        File hprof = new File(hprofDir, System.currentTimeMillis() + ".hprof");
        try {
            hprofDir.mkdirs();
            reportDir.mkdirs();
            ManagementFactory.getPlatformMXBean(com.sun.management.HotSpotDiagnosticMXBean.class)
                    .dumpHeap(hprof.getAbsolutePath(), true);
            Runtime runtime = Runtime.getRuntime();
            try (FileWriter out = new FileWriter(reportFile(hprof.getAbsolutePath()))) {
                out.write("{\"hprof\":\"" + hprof.getName() + "\",\"size\":" + hprof.length()
                        + ",\"heap_used\":" + (runtime.totalMemory() - runtime.freeMemory())
                        + ",\"heap_max\":" + runtime.maxMemory() + ",\"time\":" + hprof.lastModified() + "}");
            }
            status = "dumped";
            KLog.i(TAG, "heap dumped to " + hprof);
        } catch (IOException | RuntimeException e) {
            status = "dump failed";
            KLog.i(TAG, "heap dump failed: " + e);
        }
    }

    /** The folder the reports are written to. */
    public String getReportPath() {
        return reportDir.getAbsolutePath();
    }

    /** Whether the dump at that path has its report. */
    public boolean isProcessed(String hprofPath) {
        return hprofPath != null && reportFile(hprofPath).isFile();
    }

    /** The core's state: init, started, monitoring, stopped, dumped or dump failed. */
    public String getStatus() {
        return status;
    }

    private File reportFile(String hprofPath) {
        String name = new File(hprofPath).getName();
        return new File(reportDir, name.replaceAll("\\.hprof$", "") + ".json");
    }

    public void addListener(ReportListener listener) {
    }

    public void setOptions(KConfig options) {
    }

    public void setDumpTrigger(HeapDumpTrigger trigger) {
    }

    public void setProgressListener(KOOMProgressListener listener) {
    }

    public void setReportSink(com.kwai.koom.javaoom.report.ReportSink sink) {
    }

    public void setAnalysisTrigger(HeapAnalysisTrigger trigger) {
    }
}
