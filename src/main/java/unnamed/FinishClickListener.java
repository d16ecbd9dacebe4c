/*
 * Closes the ShareActivity it was built with on any click, which returns to whatever activity sits
 * beneath it in the back stack.
 */
package unnamed;

import android.view.View;

import digi.photoeditor.Funnyeditor.Activity.ShareActivity;

// 点击后结束当前页面的监听器
public class FinishClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public FinishClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
