package com.didichuxing.security.ocr;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the OCR SDK's detection screen as a strategy sees it: its controller (sounds, the
 * frame the card must sit in, the SDK's config) and its toasts. Sounds are not played here: the
 * names asked for are kept (playedSounds).
 */
public class DetectHost {

    public static class Config {
        public boolean algoModelSwitch = true;
    }

    public static class Controller {
        private final Config config = new Config();
        public final List<String> playedSounds = new ArrayList<>();

        public void playSound(String name) {
            playedSounds.add(name);
        }

        /** Whether the box (x1, y1)-(x2, y2) lies inside the cut frame of that size. */
        public boolean isInsideFrame(int cutWidth, int cutHeight, int x1, int y1, int x2, int y2) {
            return x1 >= 0 && y1 >= 0 && x2 <= cutWidth && y2 <= cutHeight && x1 < x2 && y1 < y2;
        }

        public Config getConfig() {
            return config;
        }
    }

    private final Context context;
    private final Controller controller = new Controller();

    public DetectHost(Context context) {
        this.context = context;
    }

    public Controller getController() {
        return controller;
    }

    public void showToast(String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
