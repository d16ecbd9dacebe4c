package unnamed;

import android.graphics.Bitmap;

/**
 * The last saved picture, handed from EditActivity's save task to the share screen.
 */
public class SharedResult {
    public static Bitmap sharedBitmap;
    public static String sharedUri;
    public static String sharedFilePath;
}
