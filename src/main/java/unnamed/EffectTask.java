package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Computes a BitmapEffect off the UI thread while the progress dialog is shown, then hands the
 * new bitmap to a listener on the UI thread.
 */
public class EffectTask {

    public interface EffectListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /** The picture being edited when the task was made; may be null and is not used. */
    public Bitmap bitmap;
    public BitmapEffect effect;
    public ProgressDialog dialog;
    public EffectListener listener;

    public EffectTask(Bitmap bitmap, BitmapEffect effect, ProgressDialog dialog, EffectListener listener) {
        this.bitmap = bitmap;
        this.effect = effect;
        this.dialog = dialog;
        this.listener = listener;
    }

    /** Runs effect.compute(source, value) in the background; the result goes to listener. */
    public void run(Bitmap source, int value, EffectListener listener) {
        new Job(this, source, value, listener).execute();
    }

    static class Job extends AsyncTask<Void, Void, Bitmap> {
        public final EffectTask task;
        public final Bitmap source;
        public final int value;
        public final EffectListener listener;

        Job(EffectTask task, Bitmap source, int value, EffectListener listener) {
            this.task = task;
            this.source = source;
            this.value = value;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            if (task.dialog != null) {
                task.dialog.show();
            }
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            return task.effect.compute(source, value);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (task.dialog != null) {
                task.dialog.dismiss();
            }
            listener.onBitmapReady(result);
        }
    }
}
