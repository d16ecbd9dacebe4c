/*
 * Routes the entry picked in the image-source dialog by its text. Only "Take Photo", "Choose from
 * Library" and "Cancel" do anything; any other entry is ignored. Both photo branches set
 * pendingPath before calling openCamera or openGallery.
 */
package unnamed;

import android.content.DialogInterface;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;

// 选择图片来源对话框的监听器
public class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final EditActivity activity;
    public final CharSequence[] items;

    public ImageSourceDialogListener(EditActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int idx) {
        // The comparison is exact and case-sensitive, so the dialog's items must use these strings
        // verbatim.
        if (items[idx].equals("Take Photo")) {
            activity.pendingPath = "Take Photo";
            activity.openCamera();
        } else if (items[idx].equals("Choose from Library")) {
            activity.pendingPath = "Take Photo";
            activity.openGallery();
        } else if (items[idx].equals("Cancel")) {
            dialogInterface.dismiss();
        }
    }
}
