package app.garderia;

import android.app.Application;

import com.kwai.koom.javaoom.KOOMProgressListener;
import com.kwai.koom.javaoom.analysis.HeapAnalysisTrigger;
import com.kwai.koom.javaoom.common.sixtyninefkgqgot_2;
import com.kwai.koom.javaoom.common.sixtynineqtufunzzl_2;
import com.kwai.koom.javaoom.dump.HeapDumpTrigger;
import com.kwai.koom.javaoom.report.sixtyninezczahfueh_2;
import com.kwai.koom.javaoom.sixtyninephspm_2;

public class KoomManager {

    public static final String TAG = "koom";

    public static boolean initialized = false;

    public sixtyninephspm_2 core;

    public KoomManager() {
    }

    public static KoomManager instance;

    /**
     * Null until init has run.
     */
    public static KoomManager getInstance() {
        return instance;
    }

    public static void init(Application application) {
        // Runs on every call, repeat calls included, before the guard below.
        sixtynineqtufunzzl_2.sixtyninezczahfueh(new sixtynineqtufunzzl_2.sixtyninephspm_2());
        if (initialized) {
            sixtynineqtufunzzl_2.sixtyninevdwcou(TAG, "already init!");
            return;
        }
        // Set before the constructor runs, so the constructor's own initialized check does not
        // call init again.
        initialized = true;
        if (instance == null) {
            instance = new KoomManager(application);
        }
        instance.startCore();
    }

    /**
     * If called before init, this first runs init, which builds and starts the shared instance;
     * this object still gets its own separate core.
     */
    public KoomManager(Application application) {
        if (!initialized) {
            init(application);
        }
        core = new sixtyninephspm_2(application);
    }

    public void addListener(sixtyninezczahfueh_2 listener) {
        core.sixtyninehbtjc(listener);
    }

    public void setOptions(sixtyninefkgqgot_2 options) {
        core.drariza(options);
    }

    public void setDumpTrigger(HeapDumpTrigger trig) {
        core.sixtyninenbksh(trig);
    }

    public void setProgressListener(KOOMProgressListener proListener){
        core.sixtyninejcjpvthgm(proListener);
    }

    public void startMonitoring()
    {
        core.sixtyninehxuzhga();
    }

    public void stopMonitoring()
    {
        core.sixtyninejzjjc();
    }

    /**
     * A later init call passes a new object to this same static method, replacing the logger set
     * here.
     */
    public void setLogger(sixtynineqtufunzzl_2.sixtyninefkgqgot_2 logger) {
        sixtynineqtufunzzl_2.sixtyninezczahfueh(logger);
    }

    public void setReportSink(com.kwai.koom.javaoom.report.sixtynineqtufunzzl_2 reportSink) {
        core.sixtyninebvxjfmrd(reportSink);
    }

    public String getReportPath() {
        return core.sixtyninefoyfmj();
    }

    public void triggerDump(){
        core.sixtyninezviemvq();
    }

    public void setAnalysisTrigger(HeapAnalysisTrigger trigger){
        core.sixtyninehyppyxbiw(trigger);
    }

    public boolean isProcessed(String path) {
        return core.sixtynineqajhniqxv(path);
    }

    public String getStatus(){
        return core.zalnenor();
    }

    public void startCore()
    {
        core.sixtynineczjpmxns();
    }

}
