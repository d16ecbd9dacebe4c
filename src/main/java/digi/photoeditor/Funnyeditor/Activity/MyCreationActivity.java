/*
 * Lists the pictures saved in the app's folder on external storage as a grid and lets one be
 * previewed, shared or opened. onCreate wires the buttons to listener objects, asks the media
 * scanner to index every file in that folder, and calls refreshList. refreshList queries the media
 * store for image rows whose path lies in the folder and hands them to a new CreationAdapter. Grid
 * cells and preview buttons call back into this activity through those listener objects:
 * showCreation fills the preview, and selectMode sends scannedUri to another app, so that field
 * has to be set before a share carries a picture.
 */
package digi.photoeditor.Funnyeditor.Activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import digi.photoeditor.Funnyeditor.R;
import unnamed.ActionClickListener;
import unnamed.BackPressListener;
import unnamed.ConfirmDeleteListener;
import unnamed.ConfirmListener;
import unnamed.CreationStore;
import unnamed.DeleteClickListener;
import unnamed.ItemClickListener;
import unnamed.ItemUriClickListener;
import unnamed.MediaScanUriListener;
import unnamed.ModeButton1Listener;
import unnamed.ModeButton2Listener;
import unnamed.ModeButton3Listener;
import unnamed.ModeButton6Listener;
import unnamed.ModeButton7Listener;
import unnamed.NoopScanListener;

/**
 * The saved pictures in a grid, read through the media store, with a preview panel to share or
 * delete one.
 */
public class MyCreationActivity extends AppCompatActivity {

    /**
     * Read by selectMode as the stream to share; nothing in this class assigns it, so it stays
     * null until outside code stores a uri.
     */
    public Uri scannedUri;
    /**
     * Media store id of the item in the preview, parsed from its content uri in showCreation; with
     * selectedName it matches the id and display name arguments that CreationStore.delete takes.
     */
    public long selectedId;
    public String selectedName;
    public CreationStore creationStore;
    public CreationAdapter adapter;
    public GridView grid;
    public TextView countText;
    public TextView emptyText;
    public View previewPanel;
    public ImageView previewImage;
    public TextView previewName;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_creation);
        // Created once per activity and bound to this activity's content resolver.
        creationStore = new CreationStore(getContentResolver());
        grid = findViewById(R.id.grid_creations);
        countText = findViewById(R.id.tv_count);
        emptyText = findViewById(R.id.tv_empty);
        previewPanel = findViewById(R.id.ll_preview);
        previewImage = findViewById(R.id.iv_preview);
        previewName = findViewById(R.id.tv_preview_name);
        findViewById(R.id.btn_preview_delete).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.btn_whatsapp).setOnClickListener(new ModeButton1Listener(this));
        findViewById(R.id.btn_facebook).setOnClickListener(new ModeButton2Listener(this));
        findViewById(R.id.btn_instagram).setOnClickListener(new ModeButton3Listener(this));
        findViewById(R.id.btn_twitter).setOnClickListener(new ModeButton6Listener(this));
        findViewById(R.id.btn_more).setOnClickListener(new ModeButton7Listener(this));
        findViewById(R.id.btn_preview_back).setOnClickListener(new BackPressListener(this));
        // Every saved picture is scanned, so the media store lists all of them.
        File[] files = getCreationFolder().listFiles();
        // listFiles gives null when the folder does not exist or is not a directory, and the scan
        // is skipped then.
        if (files != null && files.length > 0) {
            String[] paths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                paths[i] = files[i].getAbsolutePath();
            }
            // Null MIME types let the scanner work out each type from the file; the scan runs in
            // the background and reports through NoopScanListener.
            MediaScannerConnection.scanFile(this, paths, null, new NoopScanListener(this));
        }
        // Runs without waiting for the scan, so files the media store has not indexed yet are
        // missing from this first list.
        refreshList();
    }

    public File getCreationFolder() {
        // The folder name comes from the app_name string resource and sits directly under the
        // external storage root; loadCreations matches rows against this same path.
        return new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
    }

    public List<Creation> loadCreations() {
        List<Creation> items = new ArrayList<>();
        // DATA LIKE folder + "/%" picks every row whose file path starts with the folder, files in
        // subfolders included; rows come highest _ID first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                MediaStore.Images.Media.DATA + " LIKE ?", new String[]{getCreationFolder().getAbsolutePath() + "/%"},
                MediaStore.Images.Media._ID + " DESC");
        // A null cursor leaves the list empty, which refreshList then shows as the empty text.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Columns 0, 1 and 2 follow the projection order: _ID, DATA (the file path) and
                // DISPLAY_NAME; the id is appended to the images uri to form the row's content
                // uri.
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                items.add(new Creation(uri, cursor.getString(1), cursor.getString(2)));
            }
            cursor.close();
        }
        return items;
    }

    // Reloads the grid, shows the count or the empty text, and closes the preview panel.
    public void refreshList() {
        // A new adapter over a fresh query replaces the old one on each call, so positions index
        // the list just loaded.
        adapter = new CreationAdapter(this, loadCreations());
        grid.setAdapter(adapter);
        onItemCountChanged(adapter.items.size());
        // Hidden first so a list that was empty before and now has items no longer shows the empty
        // text.
        emptyText.setVisibility(View.GONE);
        if (adapter.items.isEmpty()) {
            onListEmpty();
        }
        // The preview is closed on each reload, since the item it showed may no longer be in the
        // list.
        previewPanel.setVisibility(View.GONE);
    }

    public void onItemCountChanged(int count) {
        countText.setText(count + " creations");
    }

    public void onListEmpty() {
        emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Decodes the file at full size for the preview, while grid cells use a quarter-size decode;
     * an unreadable file gives a null bitmap and an empty image. The path is then scanned again
     * and MediaScanUriListener receives the result.
     */
    public void showCreation(Uri uri, String path, int position, String label) {
        previewImage.setImageBitmap(BitmapFactory.decodeFile(path));
        previewName.setText(label);
        selectedId = ContentUris.parseId(uri);
        selectedName = label;
        MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScanUriListener(this));
        previewPanel.setVisibility(View.VISIBLE);
    }

    /**
     * One listener serves both buttons; it tells Yes from No by the button it is given.
     */
    public static void onActionClicked(MyCreationActivity activity) {
        ConfirmDeleteListener listener = new ConfirmDeleteListener(activity);
        new AlertDialog.Builder(activity)
                .setMessage("Are you sure to delete?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }

    // Sends the shown picture to one app: 1 WhatsApp, 2 Facebook, 3 Instagram, 6 Twitter, 7 any.
    public void selectMode(int mode) {
        // The read grant lets the receiving app open the content uri placed in EXTRA_STREAM.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, scannedUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String packageName;
        if (mode == 1) {
            packageName = "com.whatsapp";
        } else if (mode == 2) {
            packageName = "com.facebook.katana";
        } else if (mode == 3) {
            packageName = "com.instagram.android";
        } else if (mode == 6) {
            packageName = "com.twitter.android";
        } else {
            // Every mode other than 1, 2, 3 and 6 ends here, not only 7; mode 4 or 5 also opens
            // the system chooser.
            startActivity(Intent.createChooser(intent, "Share Image"));
            return;
        }
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // the toast then replaces the share.
            getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "App is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        // setPackage restricts the send to that one app instead of offering a chooser.
        intent.setPackage(packageName);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview; only with the preview closed does it ask before
        // leaving.
        if (previewPanel.getVisibility() == View.VISIBLE) {
            previewPanel.setVisibility(View.GONE);
            return;
        }
        ConfirmListener listener = new ConfirmListener(this);
        new AlertDialog.Builder(this)
                .setMessage("Exit My Creation?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }

    public void performConfirmedAction() {
        finish();
    }

    /**
     * One media store row: its content uri, its file path from the DATA column, and its display
     * name.
     */
    public static class Creation {
        public final Uri uri;
        public final String path;
        public final String name;

        public Creation(Uri uri, String path, String name) {
            this.uri = uri;
            this.path = path;
            this.name = name;
        }
    }

    /**
     * Grid adapter over the list built by loadCreations; MyCreationActivity reads items directly
     * for the count and the empty check.
     */
    public static class CreationAdapter extends BaseAdapter {
        public Context context;
        public List<Creation> items;

        public CreationAdapter(Context context, List<Creation> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Opens the uri in a viewer app with a read grant, started from the adapter's context,
         * which is the activity.
         */
        public static void openItem(CreationAdapter adapter, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            adapter.context.startActivity(intent);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The list position, not the media store id, serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as is; only a new cell is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_creation, parent, false);
            }
            Creation creation = items.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 decodes at a quarter of the width and height, so a 4000x3000 file
            // becomes a 1000x750 thumbnail with 1/16 of the pixels.
            options.inSampleSize = 4;
            ImageView thumb = convertView.findViewById(R.id.iv_thumb);
            thumb.setImageBitmap(BitmapFactory.decodeFile(creation.path, options));
            // Listeners are made anew on every bind so a recycled cell carries the uri, path and
            // position of the item it now shows, not of the one it showed before.
            thumb.setOnClickListener(new ItemClickListener(this, creation.uri, creation.path, position, creation.name));
            convertView.findViewById(R.id.btn_item_delete).setOnClickListener(new DeleteClickListener(this, creation.uri, position));
            convertView.findViewById(R.id.btn_item_open).setOnClickListener(new ItemUriClickListener(this, creation.uri));
            return convertView;
        }
    }
}
