// Stand-in for Android-Image-Cropper's CropImage entry point (activity builder and result reader).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    public static ActivityBuilder activity(Uri source) {
        return new ActivityBuilder(source);
    }

    // Null for a null intent, else the uri or error carried in its extras.
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(CropImageActivity.EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_ERROR);
        return new ActivityResult(uri, error);
    }

    // Crop result: the cropped image uri, or the error.
    public static class ActivityResult {
        public final Uri uri;
        public final Exception error;

        public ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    public static class ActivityBuilder {
        public final Uri source;
        public int aspectX;
        public int aspectY;
        // Kept only; the stand-in activity has no crop UI to draw guidelines on.
        public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;

        public ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CropImageActivity.EXTRA_SOURCE, source);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_X, aspectX);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
