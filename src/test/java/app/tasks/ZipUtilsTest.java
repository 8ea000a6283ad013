/*
 * Checks ZipUtils' two archive builders by reading each archive back into a sorted map from entry
 * name to text. zipSources names each entry by its source's prefix plus the file's path relative
 * to that source's base directory. zipFiles overwrites an existing target and names entries by the
 * path relative to the base, with a leading slash.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Parent directories are created so that names like "sub/b.txt" can be written.
     */
    private File file(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    /**
     * The TreeMap keeps entries sorted by name. try-with-resources closes the ZipFile after every
     * entry has been read as UTF-8.
     */
    private static Map<String, String> read(File zip) throws Exception {
        Map<String, String> out = new TreeMap<>();
        try (ZipFile z = new ZipFile(zip)) {
            for (ZipEntry e : Collections.list(z.entries())) {
                out.put(e.getName(), new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    @Test
    public void zipSourcesNamesEntriesByPrefixAndRelativePath() throws Exception {
        File logs = tmp.newFolder("logs");
        File a = file(logs, "a.txt", "alpha");
        File b = file(logs, "sub/b.txt", "beta");
        File c = file(tmp.newFolder("other"), "c.txt", "gamma");
        File target = new File(tmp.getRoot(), "out.zip");

        // The call completes although missing.txt does not exist.
        ZipUtils.zipSources(Arrays.asList(
                new ZipUtils.ZipSource("logDir", logs, Arrays.asList(a, b, new File(logs, "missing.txt"))),
                new ZipUtils.ZipSource(null, null, Collections.singletonList(c)),
                new ZipUtils.ZipSource("empty", logs, new ArrayList<File>())), target);

        Map<String, String> entries = read(target);
        assertEquals("alpha", entries.get("logDir/a.txt"));
        assertEquals("beta", entries.get("logDir/sub/b.txt"));
        // With a null prefix and base, the entry is named by the file name alone.
        assertEquals("gamma", entries.get("c.txt"));
    }

    @Test
    public void zipFilesReplacesTheOldArchive() throws Exception {
        File base = tmp.newFolder("base");
        // The target starts as plain text, not a zip, so reading it back shows that it was
        // replaced.
        File target = file(tmp.getRoot(), "old.zip", "not a zip");
        List<File> files = Arrays.asList(file(base, "x.txt", "x"), file(base, "d/y.txt", "y"));
        ZipUtils.zipFiles(base, files, target);
        Map<String, String> entries = read(target);
        assertEquals(2, entries.size());
        // Entry names keep a leading slash: base/d/y.txt becomes "/d/y.txt".
        assertEquals("x", entries.get("/x.txt"));
        assertEquals("y", entries.get("/d/y.txt"));
    }
}
