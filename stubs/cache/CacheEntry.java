// Stand-in for an entry of Glide's DiskLruCache: the clean files it publishes, the dirty files an
// edit writes, and the editor that owns it.
package cache;

import app.mail.mime.TabIntentBuilder;

import java.io.File;

public final class CacheEntry {
    public final String key;
    public final File[] cleanFiles;
    public final File[] files;
    public boolean readable;
    public TabIntentBuilder currentEditor;

    public CacheEntry(DiskCache cache, String key) {
        this.key = key;
        this.cleanFiles = new File[cache.valueCount];
        this.files = new File[cache.valueCount];
        for (int i = 0; i < cache.valueCount; i++) {
            cleanFiles[i] = new File(cache.directory, key + "." + i);
            files[i] = new File(cache.directory, key + "." + i + ".tmp");
        }
    }
}
