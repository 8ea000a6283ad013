/*
 * Wraps a single KOOMInternal core behind a process-wide instance, created and started by init and
 * then configured through setters. Almost every instance method passes its argument straight to
 * core. The static initialized flag keeps init and the Application constructor from calling each
 * other endlessly. The flag is set before the instance is built, so the constructor's own check
 * sees it and only creates core.
 */
package app.garderia;

import android.app.Application;

import com.kwai.koom.javaoom.KOOMProgressListener;
import com.kwai.koom.javaoom.analysis.HeapAnalysisTrigger;
import com.kwai.koom.javaoom.common.KConfig;
import com.kwai.koom.javaoom.common.KLog;
import com.kwai.koom.javaoom.dump.HeapDumpTrigger;
import com.kwai.koom.javaoom.report.ReportListener;
import com.kwai.koom.javaoom.KOOMInternal;

public class KoomManager {

    public static final String TAG = "koom";

    /**
     * Becomes true on the first init call and is never reset here, so later init calls return
     * early.
     */
    public static boolean initialized = false;

    public KOOMInternal core;

    public KoomManager() {
    }

    public static KoomManager instance;

    /**
     * Returns null until init, or the Application constructor, has run.
     */
    public static KoomManager getInstance() {
        return instance;
    }

    public static void init(Application application) {
        // Runs on every call, repeated ones included, before the initialized check, so each call
        // hands KLog a new DefaultLogger.
        KLog.init(new KLog.DefaultLogger());
        if (initialized) {
            KLog.i(TAG, "already init!");
            return;
        }
        // Must be set before the constructor below runs; otherwise the constructor would call init
        // again.
        initialized = true;
        if (instance == null) {
            instance = new KoomManager(application);
        }
        instance.startCore();
    }

    /**
     * When called before init, this runs init first. Init builds and starts the shared instance,
     * and then this object creates its own core.
     */
    public KoomManager(Application application) {
        if (!initialized) {
            init(application);
        }
        core = new KOOMInternal(application);
    }

    public void addListener(ReportListener listener) {
        core.addListener(listener);
    }

    public void setOptions(KConfig options) {
        core.setOptions(options);
    }

    public void setDumpTrigger(HeapDumpTrigger trig) {
        core.setDumpTrigger(trig);
    }

    public void setProgressListener(KOOMProgressListener proListener){
        core.setProgressListener(proListener);
    }

    public void startMonitoring()
    {
        core.startMonitoring();
    }

    public void stopMonitoring()
    {
        core.stopMonitoring();
    }

    /**
     * Unlike the neighbouring methods, this sets the logger used by KLog instead of forwarding to
     * core.
     */
    public void setLogger(KLog.KLogger logger) {
        KLog.init(logger);
    }

    public void setReportSink(com.kwai.koom.javaoom.report.ReportSink reportSink) {
        core.setReportSink(reportSink);
    }

    public String getReportPath() {
        return core.getReportPath();
    }

    public void triggerDump(){
        core.triggerDump();
    }

    public void setAnalysisTrigger(HeapAnalysisTrigger trigger){
        core.setAnalysisTrigger(trigger);
    }

    public boolean isProcessed(String path) {
        return core.isProcessed(path);
    }

    public String getStatus(){
        return core.getStatus();
    }

    public void startCore()
    {
        core.start();
    }

}
