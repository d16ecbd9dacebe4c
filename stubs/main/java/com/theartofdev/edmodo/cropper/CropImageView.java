// Stand-in for Android-Image-Cropper's CropImageView: only its guidelines type.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    // Guidelines mode.
    public enum Guidelines {
        ON,
        OFF
    }
}
