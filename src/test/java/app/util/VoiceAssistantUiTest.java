/*
 * Tests four helpers of the voice assistant against the Robolectric application. DialogBuilder
 * assembles an AssistantDialog from a content view and a dismiss listener. PermissionChecker
 * checks the record-audio grant and keeps a "permission_denied" flag in the "assistant_prefs"
 * preferences. TextBubbleManager picks bubble texts and caches them by key. VoicePromptRes maps a
 * prompt's file name to a raw resource id.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.didi.map.sdk.assistant.AssistantDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dorvonix.VoicePromptRes;

/** The voice assistant's dialog, microphone check, bubble texts and prompt sounds. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantUiTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theBuiltDialogShowsItsContentAndTellsItsDismissal() {
        TextView content = new TextView(app);
        List<String> dismissed = new ArrayList<>();
        // The builder collects the content view and the listener first; the context is given only
        // at build(app).
        AssistantDialog dialog = DialogBuilder.create().setContentView(content)
                .setOnDismissListener(d -> dismissed.add("dismissed")).build(app);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The content view is placed inside the dialog's window, so its root view is that window's
        // decor view.
        assertSame(dialog.getWindow().getDecorView(), content.getRootView());
        dialog.dismiss();
        // Dialog dismissal reaches the listener through a message on the main looper, so the
        // looper is idled before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("dismissed"), dismissed);
    }

    @Test
    public void theMicrophoneCheckNeedsTheGrantAndClearsTheDeniedFlag() {
        SharedPreferences prefs = app.getSharedPreferences("assistant_prefs", Context.MODE_PRIVATE);
        // commit() writes the flag synchronously, so the checker sees it at once.
        prefs.edit().putBoolean("permission_denied", true).commit();
        PermissionChecker checker = new PermissionChecker(app);
        // Without the grant the check fails and leaves the denied flag as it was.
        assertFalse(checker.checkRecordAudio());
        assertTrue(prefs.getBoolean("permission_denied", false));

        // With RECORD_AUDIO granted the check passes and stores the flag as false. The read uses
        // true as its default, so a false result proves the key was written as false rather than
        // removed.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(checker.checkRecordAudio());
        assertFalse(prefs.getBoolean("permission_denied", true));
    }

    @Test
    public void bubbleTextsAndCachesIgnoreEmptyLists() {
        TextBubbleManager bubbles = new TextBubbleManager();
        // An empty manager has no text to pick and returns null.
        assertNull(bubbles.pickRandomText());
        bubbles.putCache("k", Collections.singletonList("one"));
        // Putting an empty list for a key that already holds texts leaves the earlier one-item
        // list in place.
        bubbles.putCache("k", Collections.<String>emptyList());
        assertTrue(bubbles.hasCache("k"));
        assertEquals("one", bubbles.getCachedText("k"));
        // A key that was never put reports no cache.
        assertFalse(bubbles.hasCache("missing"));
    }

    @Test
    public void promptSoundsAreFoundByTheirFileName() {
        // The lookup takes the full file name with its .mp3 extension, while the resource's entry
        // name is that name without the extension.
        int id = VoicePromptRes.getResId("dorvonix_good.mp3");
        assertEquals(com.didichuxing.security.model.carface.R.raw.dorvonix_good, id);
        assertEquals("dorvonix_good", app.getResources().getResourceEntryName(id));
        // A name without the extension, or null, gives -1 instead of an id.
        assertEquals(-1, VoicePromptRes.getResId("dorvonix_good"));
        assertEquals(-1, VoicePromptRes.getResId(null));
    }
}
