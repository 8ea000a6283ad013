package com.peltelin.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackEnd;

import com.didi.sdk.foundation.net.NetHostSetting;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Collections;

/**
 * The program's start here (README): Robolectric creates the manifest's Application, this starts
 * the back-end stand-in (printing its address, which the app's host setting then names), opens
 * the launcher activity and prints what its screen shows. Run by name, not with the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @Test
    public void start() throws ClassNotFoundException, IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The back-end stand-in, on this machine; the app's host setting points at it.
        BackEnd backEnd = BackEnd.start();
        NetHostSetting.use(app, "local stand-in", Collections.singletonList(backEnd.address()));
        System.out.println("Back end (stand-in): " + backEnd.address());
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
