// Stand-in for Android's media store provider (authority "media"), images table only.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Rows of _id, _data (file path) and _display_name. Queries and deletes take a selection with
 * arguments, or the row id at the end of the uri; deleting a row also deletes its file. Inserting
 * a path that is already listed returns its existing row.
 */
public class MediaStoreProvider extends ContentProvider {
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] where = where(uri, selection, selectionArgs);
        return db.query("images", projection, where[0], args(where), null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String path = values.getAsString(MediaStore.Images.Media.DATA);
        try (Cursor cursor = db.query("images", new String[]{"_id"}, "_data = ?", new String[]{path}, null, null, null)) {
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(uri, cursor.getLong(0));
            }
        }
        if (!values.containsKey(MediaStore.Images.Media.DISPLAY_NAME)) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
        }
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] where = where(uri, selection, selectionArgs);
        try (Cursor cursor = db.query("images", new String[]{"_data"}, where[0], args(where), null, null, null)) {
            while (cursor.moveToNext()) {
                new File(cursor.getString(0)).delete();
            }
        }
        return db.delete("images", where[0], args(where));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] where = where(uri, selection, selectionArgs);
        return db.update("images", values, where[0], args(where));
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    // Element 0 is the selection, the rest its arguments; a row id in the uri is added to both.
    public static String[] where(Uri uri, String selection, String[] selectionArgs) {
        String[] given = selectionArgs == null ? new String[0] : selectionArgs;
        String last = uri.getLastPathSegment();
        boolean byId = last != null && last.matches("\\d+");
        String[] where = new String[given.length + 1 + (byId ? 1 : 0)];
        System.arraycopy(given, 0, where, 1, given.length);
        if (byId) {
            where[0] = selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
            where[where.length - 1] = last;
        } else {
            where[0] = selection;
        }
        return where;
    }

    public static String[] args(String[] where) {
        String[] args = new String[where.length - 1];
        System.arraycopy(where, 1, args, 0, args.length);
        return args;
    }
}
