/*
 * Robolectric tests of the editor's sticker tools: category lists, adding stickers over the photo
 * in editor.frameLayout, and moving, raising, flipping, resizing, turning and deleting a sticker
 * through its corner rects. They also cover pinch limits and six effects that redraw the selected
 * sticker. Each test starts from stickers(category), which opens the editor on a 40x40 grey photo
 * and adds that category's first sticker. The touch helpers send single-pointer MotionEvents, and
 * tapChild scrolls a HorizontalListView until the wanted child can be tapped.
 */
package digi.photoeditor.Funnyeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import org.junit.Test;

import digi.photoeditor.Funnyeditor.Activity.EditActivity;
import digi.photoeditor.Funnyeditor.all.HorizontalListView;
import unnamed.StickerImageView;

import static org.junit.Assert.*;

public class StickerTest extends AppTest {

    /**
     * Down time and event time are both now, with meta state 0.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A tap is a drag that ends where it began: down, one move, up, then idle(100).
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
        idle(100);
    }

    private static void tap(View view, Rect area) {
        drag(view, area.exactCenterX(), area.exactCenterY(), area.exactCenterX(), area.exactCenterY());
    }

    // Pulls the list left until the child's middle is on screen, then taps it.
    static void tapChild(HorizontalListView list, int position) {
        View child = list.getChildAt(position);
        // past is how far the child's centre lies right of the list's centre. For a list 300 wide
        // and a child from 400 to 500, past = (400 + 500 - 300) / 2 = 300.
        int y = child.getHeight() / 2, past = (child.getLeft() + child.getRight() - list.getWidth()) / 2;
        // A drag is made only when the child's centre lies beyond the right edge less 10. It
        // starts 10 inside the right edge and moves left by past, which puts the centre mid-list
        // if the list follows the finger: in the example, from 290 to -10, moving the centre from
        // 450 to 150.
        if (past > list.getWidth() / 2 - 10) {
            drag(list, list.getWidth() - 10, y, list.getWidth() - 10 - past, y);
        }
        // The child's bounds are read after the drag, so the tap hits its new place.
        tap(list, new Rect(child.getLeft(), y, child.getRight(), y));
    }

    // Colours equal within one step a channel, as rounding may differ between CPUs.
    static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Each of the four bytes may differ by at most 1: blue, green, red, then alpha as the
            // shift goes 0, 8, 16, 24. For example, 0xFF4080C0 accepts 0xFF4181BF.
            assertEquals(expected >>> shift & 0xFF, actual >>> shift & 0xFF, 1);
        }
    }

    // The editor from the app's start with the sticker lists open; adds the first sticker of a category.
    private static EditActivity stickers(int category) throws Exception {
        EditActivity editor = openEditor(solid(40, 40, 0xFF808080));
        // R.id.cap must make mainLayout visible before any list is tapped.
        editor.findViewById(R.id.cap).performClick();
        idle(100);
        assertEquals(View.VISIBLE, editor.mainLayout.getVisibility());
        tapChild(editor.mainButtonList, category);
        tapChild(editor.detailsImageList, 0);
        return editor;
    }

    private static StickerImageView top(EditActivity editor) {
        // The last child of the frame is drawn over the rest: it is the newest sticker, or the one
        // just raised.
        return (StickerImageView) editor.frameLayout.getChildAt(editor.frameLayout.getChildCount() - 1);
    }

    private static boolean shows(StickerImageView sticker, int drawable) {
        // The bitmap is compared pixel by pixel with a fresh decode of the drawable, so this holds
        // only while the sticker shows that resource unchanged.
        return sticker.getBitmap().sameAs(BitmapFactory.decodeResource(sticker.getResources(), drawable));
    }

    @Test
    public void categoryListsScrollAndAddTheirStickersOverThePhoto() throws Exception {
        EditActivity editor = stickers(0);
        assertEquals(9, editor.mainButtonList.getChildCount());
        StickerImageView animal = top(editor);
        // Back from a category's stickers shows the category switch list.
        editor.onBackPressed();
        idle(100);
        HorizontalListView details = editor.detailsList;
        // Item 7 starts beyond the right edge, so tapChild has to drag the list. Afterwards item
        // 8's right edge sits exactly at the list's right edge: the scroll stops at the end rather
        // than centring item 7.
        assertTrue(details.getChildAt(7).getLeft() > details.getWidth());
        tapChild(details, 7);
        assertEquals(details.getWidth(), details.getChildAt(8).getRight());
        // This category holds eight stickers; the third is expected to show mask3.
        assertEquals(8, editor.detailsImageList.getChildCount());
        tapChild(editor.detailsImageList, 2);
        assertTrue(shows(top(editor), R.drawable.mask3));
        // Adding another sticker leaves the earlier one out of edit mode.
        assertFalse(animal.editMode);

        editor.backListButton.performClick();
        assertEquals(View.GONE, editor.bottomToolsLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.bottomListLayout.getVisibility());
        // After the back list button, another category can be opened; the frame then holds five
        // children.
        tapChild(editor.mainButtonList, 6);
        tapChild(editor.detailsImageList, 0);
        assertEquals(5, editor.frameLayout.getChildCount());
        assertTrue(shows(top(editor), R.drawable.man_sunglasss_1));
    }

    private static float[] values(StickerImageView sticker) {
        float[] values = new float[9];
        sticker.matrix.getValues(values);
        return values;
    }

    @Test
    public void stickerCornersMoveTurnFlipRaiseAndDeleteIt() throws Exception {
        EditActivity editor = stickers(0);
        StickerImageView first = top(editor);
        tapChild(editor.detailsImageList, 1);
        StickerImageView second = top(editor);
        FrameLayout frame = editor.frameLayout;
        // The frame is drawn before each step that reads the sticker's corner rects.
        draw(frame);

        // Matrix values 2 and 5 are the x and y translations, so a drag of (30, 20) must shift
        // them by exactly that. The drag must also make first the selected sticker and leave
        // second out of edit mode.
        float[] m = values(first);
        drag(first, 180, 180, 210, 200);
        float[] moved = values(first);
        assertEquals(m[2] + 30, moved[2], 0.01);
        assertEquals(m[5] + 20, moved[5], 0.01);
        assertSame(first, editor.selectedSticker);
        assertTrue(first.editMode);
        assertFalse(second.editMode);
        draw(frame);

        tap(first, first.topRect);
        assertSame(first, top(editor));
        tap(first, first.flipRect);
        float[] flipped = values(first);
        // A flip negates matrix value 0 (the x scale) and keeps value 4 (the y scale).
        assertArrayEquals(new float[]{-moved[0], moved[4]}, new float[]{flipped[0], flipped[4]}, 0.01f);
        draw(frame);

        // The resize corner pulled out and round: bigger and turned.
        Rect corner = first.resizeRect;
        // dx and dy are the corner's offset from the translation point. Moving the corner by ((dx
        // - dy) / 5, (dy + dx) / 5) adds a fifth of that offset plus a fifth of it turned a
        // quarter, so the corner goes both outward and round. For an offset of (100, 0), the move
        // is (20, 20).
        float dx = corner.exactCenterX() - flipped[2], dy = corner.exactCenterY() - flipped[5];
        drag(first, corner.exactCenterX(), corner.exactCenterY(),
                corner.exactCenterX() + (dx - dy) / 5, corner.exactCenterY() + (dy + dx) / 5);
        float[] turned = values(first);
        // The scale is hypot(values 0, 3) and the angle is atan2(value 3, value 0). The drag must
        // raise the scale by over 5% and turn the sticker by over 0.1 radian.
        assertTrue(Math.hypot(turned[0], turned[3]) > Math.hypot(flipped[0], flipped[3]) * 1.05);
        assertTrue(Math.abs(Math.atan2(turned[3], turned[0]) - Math.atan2(flipped[3], flipped[0])) > 0.1);
        draw(frame);

        tap(first, first.deleteRect);
        // Once the delete corner is tapped, first is no longer a child of the frame.
        assertEquals(-1, frame.indexOfChild(first));
        tap(second, new Rect(180, 180, 180, 180));
        assertTrue(second.editMode);
        // A tap sent to the frame itself, not to a sticker view, clears the second sticker's edit
        // mode.
        tap(frame, new Rect(10, 290, 10, 290));
        assertFalse(second.editMode);
    }

    // Two fingers about the sticker's centre (180, 180), span apart.
    private static void pinch(View view, int action, float span) {
        // The event has two pointers with ids 0 and 1 at x = 180 ∓ span / 2. Meta and button state
        // are 0, precision is 1, and device, edge flags, source and flags are 0. The parent is
        // drawn afterwards.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 180 + (i - 0.5f) * span;
            at[i].y = 180;
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        draw((View) view.getParent());
    }

    @Test
    public void aTurnedStickerPinchesWithinItsLimits() throws Exception {
        StickerImageView sticker = top(stickers(0));
        // The sticker is first turned a quarter about (180, 180). Its scale is then read as
        // hypot(values 0, 3), which stays right while value 0 is near zero.
        sticker.matrix.postRotate(90, 180, 180);
        draw((View) sticker.getParent());
        float[] m = values(sticker);
        touch(sticker, MotionEvent.ACTION_DOWN, 180, 180);
        // ACTION_POINTER_DOWN with pointer index 1 in the index bits: the second finger lands at
        // span 100.
        pinch(sticker, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100);
        pinch(sticker, MotionEvent.ACTION_MOVE, 40);
        float[] shrunk = values(sticker);
        // Narrowing the span from 100 to 40 must shrink the scale to 0.946 of its start, not to
        // the span ratio 0.4, within 0.001.
        assertEquals(0.946 * Math.hypot(m[0], m[3]), Math.hypot(shrunk[0], shrunk[3]), 0.001);
        // Thirty moves at span 300 push the scale up, yet it must stay under maxScale * 1.2.
        for (int i = 0; i < 30; i++) {
            pinch(sticker, MotionEvent.ACTION_MOVE, 300);
        }
        float[] grown = values(sticker);
        assertTrue(Math.hypot(grown[0], grown[3]) < sticker.maxScale * 1.2);
    }

    // Mean and variance of the pixels' green value.
    private static double[] stats(Bitmap bitmap) {
        // Only the top-left 96x96 pixels are read, the size of the test's sticker image.
        int[] pixels = new int[96 * 96];
        bitmap.getPixels(pixels, 0, 96, 0, 0, 96, 96);
        double sum = 0, squares = 0;
        for (int p : pixels) {
            sum += (p >> 8) & 0xFF;
            squares += Math.pow((p >> 8) & 0xFF, 2);
        }
        // The variance is the mean of the squares less the square of the mean, taken over green,
        // bits 8 to 15. For the stripes, green is half 128 and half 64: the mean is 96 and the
        // variance is 10240 - 9216 = 1024.
        return new double[]{sum / pixels.length, squares / pixels.length - Math.pow(sum / pixels.length, 2)};
    }

    // Picks the effect row, drags the bar to the value with a finger and waits for the sticker's new bitmap.
    private static Bitmap effect(EditActivity editor, int row, SeekBar bar, int value) throws Exception {
        tapChild(editor.effectsList, row);
        Bitmap before = editor.selectedSticker.getBitmap();
        // The value is mapped onto the track between the paddings. For a 200-wide bar with padding
        // 10 on each side and max 255, value 150 gives 10 + 180 * 150 / 255 ≈ 115.9.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
        // The bar sits in a scrolling panel, so the finger travels to the value before the bar
        // follows it; it comes from beyond the value, away from the thumb.
        float away = value < bar.getProgress() ? -20 : 20;
        touch(bar, MotionEvent.ACTION_DOWN, x + 2 * away, 1);
        touch(bar, MotionEvent.ACTION_MOVE, x + away, 1);
        touch(bar, MotionEvent.ACTION_MOVE, x, 1);
        // Progress must already equal the value before the finger lifts.
        assertEquals(value, bar.getProgress());
        touch(bar, MotionEvent.ACTION_UP, x, 1);
        // Waits until the sticker's bitmap reference changes, since an effect installs a new
        // bitmap object.
        waitFor(() -> editor.selectedSticker.getBitmap() != before);
        assertNotSame(before, editor.selectedSticker.getBitmap());
        return editor.selectedSticker.getBitmap();
    }

    @Test
    public void stickerEffectsRedrawItFromItsOriginal() throws Exception {
        EditActivity editor = stickers(0);
        StickerImageView sticker = top(editor);
        // Two-pixel stripes, light and dark, in place of the one-colour sticker image.
        Bitmap original = solid(96, 96, 0xFF6080A0);
        for (int i = 0; i < 96 * 96; i++) {
            if (i % 4 > 1) {
                original.setPixel(i % 96, i / 96, 0xFF204060);
            }
        }
        sticker.setImageBitmap(original);
        tap(sticker, new Rect(180, 180, 180, 180));
        assertEquals(View.VISIBLE, editor.effectsList.getVisibility());
        assertEquals(6, editor.effectsList.getChildCount());
        // For these stripes, plain is the mean 96 and the variance 1024.
        double[] plain = stats(original);

        // Row 0 at 150 must raise the mean green by more than 100.
        assertTrue(stats(effect(editor, 0, editor.brightnessBar, 150))[0] > plain[0] + 100);
        Bitmap contrast = effect(editor, 1, editor.brightnessBar, 200);
        // Contrast at 200 doubles each channel's distance from 128, clamped at 0. So 0x60 becomes
        // 0x40, 0xA0 becomes 0xC0, and 0x20 and 0x40 become 0x00.
        assertNear(0xFF4080C0, contrast.getPixel(0, 0));
        assertNear(0xFF000040, contrast.getPixel(2, 0));
        // Row 2 at 10 must cut the variance below a quarter of the plain 1024.
        assertTrue(stats(effect(editor, 2, editor.brightnessBar, 10))[1] < plain[1] / 4);
        assertNear(0xFF5A809C, effect(editor, 3, editor.brightnessBar, 190).getPixel(2, 0));
        // The green bar at 50 halves the green channel of both stripes (0x80 to 0x40, 0x40 to
        // 0x20) and leaves red and blue as they were.
        Bitmap green = effect(editor, 4, editor.greenSeekBar, 50);
        assertNear(0xFF6040A0, green.getPixel(0, 0));
        assertNear(0xFF202060, green.getPixel(2, 0));
        // Row 5 at 64 sets the alpha to 64, give or take 1.
        assertEquals(64, effect(editor, 5, editor.brightnessBar, 64).getPixel(0, 0) >>> 24, 1);
    }
}
