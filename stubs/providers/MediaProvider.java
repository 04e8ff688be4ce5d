// Stand-in for the Android media provider (authority media), which Robolectric lacks: the audio rows of
// the internal and external volumes in SQLite, as RingtoneManager lists them (_id, title, title_key and
// the is_ringtone / is_notification / is_alarm flags it selects on).
package providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaProvider extends ContentProvider {
    private static final int AUDIO = 1;
    private static final int AUDIO_ID = 2;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    public MediaProvider() {
        // Only audio media URIs match; the platform media provider also serves images, video and
        // files, which throw here.
        matcher.addURI(MediaStore.AUTHORITY, "*/audio/media", AUDIO);
        matcher.addURI(MediaStore.AUTHORITY, "*/audio/media/#", AUDIO_ID);
    }

    @Override
    public boolean onCreate() {
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume_name TEXT NOT NULL,"
            + " title TEXT, title_key TEXT, _display_name TEXT, mime_type TEXT, duration INTEGER,"
            + " is_ringtone INTEGER NOT NULL DEFAULT 0, is_notification INTEGER NOT NULL DEFAULT 0,"
            + " is_alarm INTEGER NOT NULL DEFAULT 0, is_music INTEGER NOT NULL DEFAULT 0)");
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub, unlike the platform provider, which returns audio MIME types
        // for these URIs.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        return db.query("audio", projection, where(uri, selection, selectionArgs, args), args.toArray(new String[0]),
            null, null, sortOrder);
    }

    // The row goes to the URI's volume; title_key and _display_name are derived from the title when
    // not given.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (matcher.match(uri) != AUDIO) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues row = new ContentValues(values);
        row.put("volume_name", uri.getPathSegments().get(0));
        String title = row.getAsString("title");
        if (title != null && !row.containsKey("title_key")) {
            row.put("title_key", title.toLowerCase(Locale.ROOT));
        }
        if (title != null && !row.containsKey("_display_name")) {
            row.put("_display_name", title);
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow("audio", null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        return db.update("audio", values, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        return db.delete("audio", where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    private String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        int code = matcher.match(uri);
        if (code != AUDIO && code != AUDIO_ID) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String scope = "volume_name = ?";
        args.add(uri.getPathSegments().get(0));
        if (code == AUDIO_ID) {
            scope += " AND _id = ?";
            args.add(uri.getLastPathSegment());
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return selection == null || selection.isEmpty() ? scope : scope + " AND (" + selection + ")";
    }
}
