// Stand-in for the Android SIM contacts provider (authority icc), which Robolectric lacks: the SIM's
// adn (abbreviated dialing numbers) rows in SQLite, read with the columns _id, name, number, emails.
package providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class IccProvider extends ContentProvider {
    private static final int ADN = 1;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    public IccProvider() {
        // Only adn is matched; the platform SIM provider also serves fdn and sdn, which throw
        // here.
        matcher.addURI("icc", "adn", ADN);
    }

    @Override
    public boolean onCreate() {
        db.execSQL("CREATE TABLE adn (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, number TEXT, emails TEXT)");
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        check(uri);
        return db.query("adn", projection, selection, selectionArgs, null, null, sortOrder);
    }

    // As on the SIM provider, a new entry gives its name under "tag".
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        check(uri);
        ContentValues row = new ContentValues();
        row.put("name", values.getAsString("tag"));
        row.put("number", values.getAsString("number"));
        row.put("emails", values.getAsString("emails"));
        return ContentUris.withAppendedId(uri, db.insertOrThrow("adn", null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        check(uri);
        return db.update("adn", values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        check(uri);
        return db.delete("adn", selection, selectionArgs);
    }

    private void check(Uri uri) {
        if (matcher.match(uri) != ADN) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }
}
