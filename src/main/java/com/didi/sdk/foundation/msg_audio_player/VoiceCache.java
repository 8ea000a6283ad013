package com.didi.sdk.foundation.msg_audio_player;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.util.AppContextHolder;

/**
 * Message voices by URL: each stored one is kept as a file in the app's cache ("msg_voice") and,
 * unless its memory cache is off, in memory too. Also marks the URLs whose voice is being fetched.
 */
public class VoiceCache {

    static final String DIR = "msg_voice";
    private static final VoiceCache INSTANCE = new VoiceCache();

    private final Map<String, byte[]> memory = new ConcurrentHashMap<>();
    private final Map<String, Integer> loading = new ConcurrentHashMap<>();
    private final Set<String> memoryCacheDisabled = ConcurrentHashMap.newKeySet();

    public static VoiceCache getInstance() {
        return INSTANCE;
    }

    /** True while the URL is marked: its voice is being fetched. */
    public boolean isPlaying(String url) {
        return url != null && loading.containsKey(url);
    }

    public void markLoading(String url, int state) {
        if (url != null) {
            loading.put(url, state);
        }
    }

    public void clearLoading(String url) {
        if (url != null) {
            loading.remove(url);
        }
    }

    public boolean isCached(String url) {
        return url != null && (memory.containsKey(url) || file(url).isFile());
    }

    /** The stored voice, from memory or its file; null when none is stored. */
    public byte[] getData(String url) {
        if (url == null) {
            return null;
        }
        byte[] data = memory.get(url);
        if (data != null) {
            return data;
        }
        try {
            File file = file(url);
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public void store(String url, byte[] data, boolean memoryCache) {
        if (url == null || data == null) {
            return;
        }
        if (memoryCache) {
            memory.put(url, data);
            memoryCacheDisabled.remove(url);
        } else {
            memory.remove(url);
            memoryCacheDisabled.add(url);
        }
        File file = file(url);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            file.delete();
        }
    }

    public boolean isMemoryCacheDisabled(String url) {
        return url != null && memoryCacheDisabled.contains(url);
    }

    private static File file(String url) {
        Context context = AppContextHolder.getAppContext();
        return new File(new File(context.getCacheDir(), DIR), UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
