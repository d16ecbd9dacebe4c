// Stand-in for Android-Image-Cropper's CropImageView: only its result and guidelines types.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    // Crop result: the cropped image uri, or the error.
    public static class a {
        public final Uri uri;
        public final Exception error;

        public a(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri g() {
            return uri;
        }

        public Exception c() {
            return error;
        }
    }

    // Guidelines mode.
    public enum c {
        ON,
        OFF
    }
}
