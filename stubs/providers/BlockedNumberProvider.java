// Stand-in for the Android blocked-numbers provider (authority com.android.blockednumber), which
// Robolectric lacks: the blocked list in SQLite, with the calls BlockedNumberContract makes.
package providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserManager;
import android.provider.BlockedNumberContract;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * No caller is checked here, while the platform provider lets only the system, the default phone
 * app and the default SMS app read or write blocked numbers.
 */
public class BlockedNumberProvider extends ContentProvider {
    private static final int BLOCKED = 1;
    private static final int BLOCKED_ID = 2;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    public BlockedNumberProvider() {
        matcher.addURI(BlockedNumberContract.AUTHORITY, "blocked", BLOCKED);
        matcher.addURI(BlockedNumberContract.AUTHORITY, "blocked/#", BLOCKED_ID);
    }

    @Override
    public boolean onCreate() {
        db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + " original_number TEXT NOT NULL UNIQUE, e164_number TEXT)");
        return true;
    }

    /**
     * Gives null in this stub, unlike the platform provider, which gives the blocked-numbers
     * directory or item type.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        return db.query("blocked", projection, where(uri, selection, selectionArgs, args), args.toArray(new String[0]),
            null, null, sortOrder);
    }

    // original_number is required; e164_number is derived from it when not given. Blocking a number
    // again replaces its row.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (matcher.match(uri) != BLOCKED) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        String number = values != null ? values.getAsString("original_number") : null;
        if (number == null || number.isEmpty()) {
            throw new IllegalArgumentException("Missing a required column original_number");
        }
        ContentValues row = new ContentValues(values);
        if (row.getAsString("e164_number") == null) {
            row.put("e164_number", e164(number));
        }
        long id = db.insertWithOnConflict("blocked", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Updates rows here, unlike the platform provider, which does not support update and throws.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        return db.update("blocked", values, where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        return db.delete("blocked", where(uri, selection, selectionArgs, args), args.toArray(new String[0]));
    }

    // A number matches a row by its original form, or by its E.164 form in the current country.
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        switch (method) {
            case BlockedNumberContract.METHOD_IS_BLOCKED: {
                List<String> args = new ArrayList<>();
                Cursor cursor = db.query("blocked", new String[] {"_id"}, matching(arg, args), args.toArray(new String[0]),
                    null, null, null);
                try {
                    result.putBoolean(BlockedNumberContract.RES_NUMBER_IS_BLOCKED, cursor.moveToFirst());
                } finally {
                    cursor.close();
                }
                break;
            }
            case BlockedNumberContract.METHOD_UNBLOCK: {
                List<String> args = new ArrayList<>();
                result.putInt(BlockedNumberContract.RES_NUM_ROWS_DELETED,
                    db.delete("blocked", matching(arg, args), args.toArray(new String[0])));
                break;
            }
            case BlockedNumberContract.METHOD_CAN_CURRENT_USER_BLOCK_NUMBERS:
                result.putBoolean(BlockedNumberContract.RES_CAN_BLOCK_NUMBERS,
                    getContext().getSystemService(UserManager.class).isSystemUser());
                break;
            default:
                throw new IllegalArgumentException("Unsupported method " + method);
        }
        return result;
    }

    private String matching(String number, List<String> args) {
        args.add(number);
        String e164 = e164(number);
        if (e164 == null) {
            return "original_number = ?";
        }
        args.add(e164);
        return "original_number = ? OR e164_number = ?";
    }

    // The country is the SIM's, else the network's, as the telephony service reports it.
    private String e164(String number) {
        TelephonyManager telephony = getContext().getSystemService(TelephonyManager.class);
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        if (country == null || country.isEmpty()) {
            country = telephony != null ? telephony.getNetworkCountryIso() : null;
        }
        if (number == null || country == null || country.isEmpty()) {
            return null;
        }
        return PhoneNumberUtils.formatNumberToE164(number, country.toUpperCase(Locale.ROOT));
    }

    private String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        String scope = null;
        if (matcher.match(uri) == BLOCKED_ID) {
            scope = "_id = ?";
            args.add(uri.getLastPathSegment());
        } else if (matcher.match(uri) != BLOCKED) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        if (scope == null || selection == null || selection.isEmpty()) {
            return scope != null ? scope : selection;
        }
        return scope + " AND (" + selection + ")";
    }
}
