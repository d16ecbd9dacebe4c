// Stand-in for the flying-sticker StickerView: draws text stickers centred, with an optional edit frame.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every sticker stays fixed at the centre and can't be dragged, scaled or rotated, unlike the
 * library view, where touch gestures move, zoom and rotate each sticker.
 */
public class StickerView extends FrameLayout {
    public final List<TextSticker> stickers = new ArrayList<>();
    public boolean showFrame = true;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.GRAY);
    }

    public void addSticker(TextSticker sticker) {
        stickers.add(sticker);
        invalidate();
    }

    // Locked hides the edit frame; unlocked shows it again.
    public void setLocked(boolean locked) {
        showFrame = !locked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (TextSticker sticker : stickers) {
            int w = sticker.getWidth();
            int h = sticker.getHeight();
            canvas.save();
            canvas.translate((getWidth() - w) / 2f, (getHeight() - h) / 2f);
            sticker.draw(canvas);
            if (showFrame) {
                canvas.drawRect(0, 0, w, h, framePaint);
            }
            canvas.restore();
        }
    }

    // Touches pass through to the views underneath.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
