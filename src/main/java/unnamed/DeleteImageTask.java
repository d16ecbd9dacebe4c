/*
 * Deletes one image from the device MediaStore by its file path, then drops its row from the
 * creation adapter and reports the new count to MyCreationActivity. It looks up the id whose _data
 * column equals path and deletes the content URI built from that id. Only then does it touch the
 * list, so a path with no MediaStore match leaves both the store and the list unchanged. position
 * must still point at the same entry in adapter.items when run executes.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import digi.photoeditor.Funnyeditor.Activity.MyCreationActivity;

// 删除图片的任务
  public class DeleteImageTask implements Runnable {
    public final MyCreationActivity.CreationAdapter adapter;
    public final String path;
    public final int position;

    public DeleteImageTask(MyCreationActivity.CreationAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void run() {
        String[] projection = new String[] { MediaStore.Images.Media._ID };
        String[] selectionArgs = new String[] { path };
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = adapter.context.getContentResolver();
        // Perform query
        Cursor cursor = resolver.query(uri, projection, "_data = ?", selectionArgs, null);
        try {
            // moveToFirst is false when no row matches, so nothing is deleted. If several rows
            // share the path, only the first id is removed.
            if (cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                long id = cursor.getLong(idColumn);
                // delete picture
                resolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null, null);
                adapter.items.remove(position); // remove from list
                adapter.notifyDataSetChanged(); // refresh list
                ((MyCreationActivity) adapter.context).onItemCountChanged(adapter.items.size());
                if (adapter.items.size() == 0) { // no items left
                    ((MyCreationActivity) adapter.context).onListEmpty();
                }
            }
        } finally {
            // Closed even when the delete or the list removal throws.
            cursor.close();
        }
    }
  }
