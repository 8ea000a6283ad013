package com.didi.sdk.business.api;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.AppContextHolder;

/**
 * Plays voice data through Android's media player, one playback at a time. A playback at least as
 * urgent as the one playing replaces it; a less urgent one is refused. The data is written to a
 * file in the app's cache, which is deleted when its playback ends.
 */
public class TtsService {

    static final String TAG = "TtsService";
    public static final int NO_TASK = -1;

    private static final TtsService INSTANCE = new TtsService();

    private int lastTaskId;
    private Playback current;

    public static TtsService getInstance() {
        return INSTANCE;
    }

    /** The playback's task id, or NO_TASK when it was refused or could not start (listener told). */
    public synchronized int play(byte[] data, @VoiceApi.Priority int priority, VoiceApi.VoiceListener listener,
                                 String msgId, String extInfo) {
        int taskId = ++lastTaskId;
        if (current != null && current.priority > priority) {
            listener.onError(taskId, "a more urgent voice is playing");
            return NO_TASK;
        }
        if (current != null) {
            end(current);
        }
        Log.i(TAG, "play task " + taskId + " msg " + msgId + " ext " + extInfo);
        Context context = AppContextHolder.getAppContext();
        Playback playback = new Playback(taskId, priority, listener,
                new File(context.getCacheDir(), "voice_task_" + taskId));
        try (FileOutputStream out = new FileOutputStream(playback.file)) {
            out.write(data);
            playback.player.setDataSource(playback.file.getPath());
            playback.player.setOnCompletionListener(mp -> finish(playback));
            playback.player.setOnErrorListener((mp, what, extra) -> {
                fail(playback, "media error " + what + "/" + extra);
                return true;
            });
            playback.player.prepare();
            playback.player.start();
        } catch (IOException | RuntimeException e) {
            playback.release();
            listener.onError(taskId, String.valueOf(e));
            return NO_TASK;
        }
        current = playback;
        listener.onStart(taskId);
        return taskId;
    }

    /** Stops the playback of that task if it is the one playing. */
    public synchronized void stop(int taskId) {
        if (current != null && current.taskId == taskId) {
            end(current);
        }
    }

    private synchronized void finish(Playback playback) {
        if (current == playback) {
            end(playback);
        }
    }

    private synchronized void fail(Playback playback, String reason) {
        if (current == playback) {
            current = null;
            playback.release();
            playback.listener.onError(playback.taskId, reason);
        }
    }

    private void end(Playback playback) {
        current = null;
        playback.release();
        playback.listener.onFinish(playback.taskId);
    }

    private static final class Playback {
        final int taskId;
        final int priority;
        final VoiceApi.VoiceListener listener;
        final File file;
        final MediaPlayer player = new MediaPlayer();

        Playback(int taskId, int priority, VoiceApi.VoiceListener listener, File file) {
            this.taskId = taskId;
            this.priority = priority;
            this.listener = listener;
            this.file = file;
        }

        void release() {
            player.release();
            file.delete();
        }
    }
}
