package com.peltelin.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackEnd;

import com.didi.casper.core.util.CacheDirUtil;
import com.didi.sdk.foundation.net.NetHostSetting;
import com.didi.speech.res.store.SpeechResSP;
import com.didiglobal.watermark.view.WatermarkView;
import com.didiglobal.watermark.view.WatermarkViewManager;

import static org.robolectric.Shadows.shadowOf;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * The program's start here (README): this starts the back-end stand-in (printing its address) and
 * hands its address to the app's host setting before Robolectric creates the manifest's
 * Application; then it opens the launcher activity and prints what its screen shows and what the
 * start's own jobs got. Run by name, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    private static BackEnd backEnd;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        // The back-end stand-in, on this machine; the app's host setting names it from the start.
        backEnd = BackEnd.start();
        System.setProperty(NetHostSetting.HOSTS_PROPERTY, backEnd.address());
        System.out.println("Back end (stand-in): " + backEnd.address());
    }

    @AfterClass
    public static void stopBackEnd() {
        System.clearProperty(NetHostSetting.HOSTS_PROPERTY);
        backEnd.stop();
    }

    @Test
    public void start() throws ClassNotFoundException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The screen's first requests are answered on the main looper: let it run for a while.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Launcher activity: " + activity.getClass().getName()
                + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        printStartJobs(app, (ViewGroup) activity.getWindow().getDecorView());
    }

    /** What the start's own jobs got: the watermark, the speech resources, the previewed cards. */
    private static void printStartJobs(Application app, ViewGroup decor) {
        WatermarkView watermark = WatermarkViewManager.INSTANCE.getWatermarkView();
        System.out.println(watermark == null || watermark.getParent() != decor || watermark.getWatermark() == null
                ? "Watermark on the launcher: none"
                : "Watermark on the launcher: \"" + WatermarkViewManager.INSTANCE.getWatermarkResponse().getData().getText() + "\"");
        SharedPreferences speech = app.getSharedPreferences(SpeechResSP.FILE, Application.MODE_PRIVATE);
        Map<String, ?> resources = new TreeMap<>(speech.getAll());
        System.out.println("Speech resources downloaded:");
        for (Map.Entry<String, ?> resource : resources.entrySet()) {
            File file = new File(String.valueOf(resource.getValue()));
            System.out.println("  " + resource.getKey() + ": " + file.getName() + " (" + file.length() + " bytes)");
        }
        String[] cards = CacheDirUtil.INSTANCE.getDir(app).list();
        Arrays.sort(cards);
        System.out.println("Previewed cards: " + Arrays.toString(cards));
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(" (hidden)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
