package unnamed;

import android.content.ContentResolver;
import android.provider.MediaStore;

/**
 * The saved creations as the media store holds them. Deleting a row also deletes its file.
 */
public class CreationStore {
    public final ContentResolver resolver;

    public CreationStore(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public int delete(String id, String name) {
        return resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media._ID + " = ? AND " + MediaStore.Images.Media.DISPLAY_NAME + " = ?",
                new String[]{id, name});
    }
}
