// Stand-in for Glide's DiskLruCache: entries are files under the directory, written to dirty files
// by an editor and renamed to clean files on a successful edit; DIRTY, CLEAN and REMOVE lines are
// appended to its journal.
package cache;

import app.mail.mime.TabIntentBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Glide's DiskLruCache, this has no size limit or eviction and writes no READ lines.
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;
    private final Map<String, CacheEntry> entries = new HashMap<>();

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    public synchronized TabIntentBuilder edit(String key) throws IOException {
        CacheEntry entry = entries.get(key);
        if (entry == null) {
            entry = new CacheEntry(this, key);
            entries.put(key, entry);
        } else if (entry.currentEditor != null) {
            return null;
        }
        TabIntentBuilder editor = new TabIntentBuilder(this, entry);
        entry.currentEditor = editor;
        journal("DIRTY " + key);
        return editor;
    }

    public synchronized File get(String key, int index) {
        CacheEntry entry = entries.get(key);
        return entry != null && entry.readable ? entry.cleanFiles[index] : null;
    }

    public static void completeEdit(DiskCache cache, TabIntentBuilder editor, boolean success)
            throws IOException {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.intent;
            if (entry.currentEditor != editor) throw new IllegalStateException();
            if (success && !entry.readable) {
                // A new entry needs every value written.
                boolean[] written = (boolean[]) editor.extra;
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!written[i] || !entry.files[i].exists()) {
                        completeEdit(cache, editor, false);
                        if (!written[i]) {
                            throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                        }
                        return;
                    }
                }
            }
            for (int i = 0; i < cache.valueCount; i++) {
                File dirty = entry.files[i];
                if (success && dirty.exists()) {
                    entry.cleanFiles[i].delete();
                    if (!dirty.renameTo(entry.cleanFiles[i])) throw new IOException("rename failed: " + dirty);
                } else {
                    dirty.delete();
                }
            }
            entry.currentEditor = null;
            if (entry.readable || success) {
                entry.readable = true;
                // Glide also writes each value's length on the CLEAN line.
                cache.journal("CLEAN " + entry.key);
            } else {
                cache.entries.remove(entry.key);
                cache.journal("REMOVE " + entry.key);
            }
        }
    }

    private void journal(String line) throws IOException {
        directory.mkdirs();
        try (Writer w = new FileWriter(new File(directory, "journal"), true)) {
            w.write(line + "\n");
        }
    }
}
