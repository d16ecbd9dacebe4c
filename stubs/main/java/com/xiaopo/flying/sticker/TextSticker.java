// Stand-in for the sticker library's TextSticker: a text laid out with a StaticLayout.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker {
    public final Context context;
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public String text = "";
    public Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
    public StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        paint.setTextSize(48);
        paint.setColor(Color.BLACK);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextAlign(Layout.Alignment align) {
        this.align = align;
    }

    // Lays the text out as wide as its longest line.
    public void resizeText() {
        int width = Math.max(1, (int) Math.ceil(Layout.getDesiredWidth(text, paint)));
        layout = new StaticLayout(text, paint, width, align, 1f, 0f, false);
    }

    public int getWidth() {
        return layout == null ? 0 : layout.getWidth();
    }

    public int getHeight() {
        return layout == null ? 0 : layout.getHeight();
    }

    // Draws at the canvas origin (nothing before resizeText()); the caller positions it.
    public void draw(Canvas canvas) {
        if (layout != null) {
            layout.draw(canvas);
        }
    }
}
