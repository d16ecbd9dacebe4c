// Stand-in for Android-Image-Cropper's CropImage entry point (activity builder and result reader).
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropHelper {
    public static final int REQUEST_CODE = 203;

    public static Builder of(Uri source) {
        return new Builder(source);
    }

    // Null for a null intent, else the uri or error carried in its extras.
    public static CropImageView.a getResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(CropImageActivity.EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_ERROR);
        return new CropImageView.a(uri, error);
    }

    public static class Builder {
        public final Uri source;
        public int aspectX;
        public int aspectY;
        // Kept only; the stand-in activity has no crop UI to draw guidelines on.
        public CropImageView.c guidelines = CropImageView.c.ON;

        public Builder(Uri source) {
            this.source = source;
        }

        public Builder setAspectRatio(int x, int y) {
            aspectX = x;
            aspectY = y;
            return this;
        }

        public Builder setGuidelines(CropImageView.c guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CropImageActivity.EXTRA_SOURCE, source);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_X, aspectX);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
