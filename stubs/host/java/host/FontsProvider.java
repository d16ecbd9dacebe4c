// Stand-in for the Google Play services font provider (authority com.google.android.gms.fonts).
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers the font query "name=<family>" with the font file gms-fonts/<family>.ttf of the class path,
 * or with an error row when there is no such family.
 */
public class FontsProvider extends ContentProvider {
    public static final int RESULT_CODE_OK = 0;
    public static final int RESULT_CODE_FONT_NOT_FOUND = 1;

    public final List<String> families = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String query = selectionArgs[0];
        // Everything after "name=" is taken as the family, so extra keys such as weight or italic
        // stay in the name and are not parsed in this stub, unlike Google Fonts queries, which
        // accept them.
        String family = query.startsWith("name=") ? query.substring(5) : query;
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "file_id", "font_ttc_index",
                "font_variation_settings", "font_weight", "font_italic", "result_code"});
        if (getClass().getResource(resourceName(family)) == null) {
            cursor.addRow(new Object[]{0, 0, 0, null, 400, 0, RESULT_CODE_FONT_NOT_FOUND});
            return cursor;
        }
        if (!families.contains(family)) {
            families.add(family);
        }
        int id = families.indexOf(family) + 1;
        cursor.addRow(new Object[]{id, id, 0, null, 400, 0, RESULT_CODE_OK});
        return cursor;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int id = Integer.parseInt(uri.getLastPathSegment());
        if (id < 1 || id > families.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        String family = families.get(id - 1);
        File file = new File(getContext().getCacheDir(), family + ".ttf");
        // Written once: rewriting would truncate a file that earlier typefaces still have mapped.
        if (!file.exists()) {
            try (InputStream in = getClass().getResourceAsStream(resourceName(family));
                 FileOutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    public static String resourceName(String family) {
        return "/gms-fonts/" + family + ".ttf";
    }

    @Override
    public String getType(Uri uri) {
        return "font/ttf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
