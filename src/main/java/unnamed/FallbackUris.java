package unnamed;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Where the camera writes when there is no external storage: the internal media store.
 */
public class FallbackUris {
    public static final Uri defaultUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
}
