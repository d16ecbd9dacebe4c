package unnamed;

import android.os.AsyncTask;

/**
 * A background job of the editor that onStop may cancel.
 */
public abstract class BackgroundTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
