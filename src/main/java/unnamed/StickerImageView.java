/*
 * Touchable sticker view that draws one bitmap through a shared Matrix and lets the user drag it,
 * pinch-scale it, rotate and scale it from the bottom-right handle, mirror it, raise it or delete
 * it. setBitmap resets the matrix, derives scale limits and icon sizes from the bitmap and the
 * screen width, and centres the bitmap. onDraw maps the four bitmap corners through the matrix and
 * places the handle rects on them. onTouchEvent hit-tests those rects, so handles act where they
 * were last drawn. A down event sets one of the pinching, rotating or dragging flags, moves apply
 * it, and up clears it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import digi.photoeditor.Funnyeditor.R;

/**
 * 可旋转缩放的贴纸
 * 带删除按钮、缩放旋转按钮、翻转按钮、置顶按钮及边框
 */

public class StickerImageView extends ImageView implements SelectableSticker {

    /**
     * Optional callback target; every call on it is guarded by a null check.
     */
    public OperationListener operationListener;

    // 原始 Bitmap
    public Bitmap bitmap;
    // 绘制边界用的画笔
    public Paint paint;
    // 变换矩阵的帮助对象
    public Matrix matrix = new Matrix();

    /**
     * Only controls whether the border and handle icons are drawn; touches are handled the same
     * either way.
     */
    public boolean editMode = true;

    /**
     * Screen size is read once in init; loadIcons and setBitmap use only screenWidth, even for
     * height limits and the initial vertical offset.
     */
    public int screenWidth;
    public int screenHeight;

    public DisplayMetrics displayMetrics;

    // 最小非零像素缩放阀值
    public final float minPinchSpan = 20;
    // 缩放步进量
    public final float scaleStep = 0.09f;
    // 最大及最小缩放 见 loadIcons
    public float minScale = 0.5f, maxScale = 1.2f;

    // 图片初始宽度
    public float initialWidth = 0;

    // 判断水平翻转
    public boolean flipped = false;

    // 记录双指缩放中间值
    public PointF center = new PointF();
    // 记录双指距离变量
    public float pinchStartSpan;
    // 双指缩放的标记 主要为了判断是否接受了双指操作事件
    public boolean pinching = false;
    // 旋转标记
    public boolean rotating = false;
    // 初始触点按下距离
    public float startRadius;
    // 初始触点按下角度
    public float lastAngle;
    // 图片半对角线长度
    public double halfDiagonal;
    /**
     * Set on a down inside the image body; lastX and lastY then hold the previous first-pointer
     * position, so each move translates by the difference.
     */
    public boolean dragging;
    public float lastX;
    public float lastY;

    // 删除按钮图标
    public Bitmap deleteIcon;
    // 缩放及旋转按钮
    public Bitmap resizeIcon;
    // 翻转按钮
    public Bitmap flipIcon;
    // 置顶按钮
    public Bitmap topIcon;

    // 删除按钮矩形边界
    public Rect deleteRect;
    // 缩放及旋转按钮矩形边界
    public Rect resizeRect;
    // 翻转按钮矩形边界
    public Rect flipRect;

    // 置顶按钮矩形边界
    public Rect topRect;

    // 各按钮图标缩放后的尺寸
    public int deleteWidth;
    public int deleteHeight;
    public int resizeWidth;
    public int resizeHeight;
    public int flipWidth;
    public int flipHeight;
    public int topWidth;
    public int topHeight;

    public final long timestamp = 0;

    public StickerImageView(Context context) {
        super(context);
        init();
    }

    /**
     * Allocates the four handle rects once; onDraw overwrites their bounds every frame instead of
     * allocating new ones. The paint draws a 2-pixel anti-aliased outline.
     */
    public final void init() {

        deleteRect = new Rect();
        resizeRect = new Rect();
        flipRect = new Rect();
        topRect = new Rect();

        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.red_e73a3d));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);

        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    // 加载贴纸删除等相关资源，并进行适当处理
    public final void loadIcons() {

        // Limits are based on the longer side. With screenWidth 1080 the floor is 135, so a
        // 540-pixel side gives minScale 0.25 and maxScale 2, a 100-pixel side gives minScale 1 and
        // maxScale 10.8, and a 2000-pixel side gives maxScale 1.
        if (bitmap.getWidth() >= bitmap.getHeight()) {

            // 最小宽度计算
            int minWidth = screenWidth / 8;
            if (bitmap.getWidth() < minWidth) {
                minScale = 1f;
            } else {
                minScale = minWidth * 1f / bitmap.getWidth();
            }

            // 最大宽度计算
            if (bitmap.getWidth() > screenWidth) {
                maxScale = 1f;
            } else {
                maxScale = screenWidth * 1f / bitmap.getWidth();
            }

        } else {

            // 最小高度计算
            int minHeight = screenWidth / 8;
            // Portrait bitmaps are still compared with screenWidth, not screenHeight.
            if (bitmap.getHeight() < minHeight) {
                minScale = 1f;
            } else {
                minScale = minHeight * 1f / bitmap.getHeight();
            }

            // 最大高度计算
            if (bitmap.getHeight() > screenWidth) {
                maxScale = 1f;
            } else {
                maxScale = screenWidth * 1f / bitmap.getHeight();
            }
        }

        // The icons are decoded again on every call, and setBitmap makes that call each time.
        topIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_top_enable);
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_delete);
        flipIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flip);
        resizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_resize);

        // icon 缩放
        deleteWidth = (int) (deleteIcon.getWidth() * 0.7f);
        // Handles are sized at 70 percent of the decoded icon, truncated, so a 48-pixel icon
        // becomes 33.
        deleteHeight = (int) (deleteIcon.getHeight() * 0.7f);

        resizeWidth = (int) (resizeIcon.getWidth() * 0.7f);
        resizeHeight = (int) (resizeIcon.getHeight() * 0.7f);

        flipWidth = (int) (flipIcon.getWidth() * 0.7f);
        flipHeight = (int) (flipIcon.getHeight() * 0.7f);

        topWidth = (int) (topIcon.getWidth() * 0.7f);
        topHeight = (int) (topIcon.getHeight() * 0.7f);
    }

    // 计算对角线长度的一半
    public final void computeHalfDiagonal() {
        // Reference radius for the rotate-handle limits; a 300 by 400 bitmap gives 250.
        halfDiagonal = Math.hypot(bitmap.getWidth(), bitmap.getHeight()) / 2;
    }

    // 更新中心点
    // 取贴纸左上角与当前触点的中点
    public final void updateCenter(MotionEvent event) {
        // Matrix entries 2 and 5 are the translation, which is where the bitmap's top-left corner
        // lands. The centre is the midpoint of that corner and the first pointer: a corner at
        // 100,200 and a touch at 500,600 give 300,400. When the touch is on the bottom-right
        // handle, this is about the sticker's centre.
        float[] _bitmapPts = new float[9];
        matrix.getValues(_bitmapPts);
        //from left to right
        float x1 = _bitmapPts[0] * 0 + _bitmapPts[1] * 0 + _bitmapPts[2];
        //from top to bottom
        float y1 = _bitmapPts[3] * 0 + _bitmapPts[4] * 0 + _bitmapPts[5];

        float pointX1 = x1 + event.getX(0);
        float pointY1 = y1 + event.getY(0);

        float x = pointX1 / 2f;
        float y = pointY1 / 2f;

        center.set(x, y);
    }

    // 构建当前触点相对贴纸左上角的角度
    public final float getAngle(MotionEvent event) {
        // Angle in degrees, between -180 and 180 as atan2 returns it, of the first pointer seen
        // from the mapped top-left corner.
        float[] _bitmapPts = new float[9];
        matrix.getValues(_bitmapPts);
        //from left to right
        float x1 = _bitmapPts[0] * 0 + _bitmapPts[1] * 0 + _bitmapPts[2];
        //from top to bottom
        float y1 = _bitmapPts[3] * 0 + _bitmapPts[4] * 0 + _bitmapPts[5];

        double delta_x = event.getX(0) - x1;
        double delta_y = event.getY(0) - y1;
        double radians = Math.atan2(delta_y, delta_x);

        return (float) Math.toDegrees(radians);
    }

    // 构建当前双指距离
    public final float getPinchSpan(MotionEvent motionEvent) {
        // Only exactly two pointers give a span; one or three pointers return 0, which the pinch
        // code treats as no change.
        if (motionEvent.getPointerCount() == 2) {
            float ex = motionEvent.getX(0) - motionEvent.getX(1);
            float ey = motionEvent.getY(0) - motionEvent.getY(1);
            return (float) Math.sqrt(ex * ex + ey * ey);
        }
        return 0;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (bitmap != null) {

            // Each bitmap corner (x, y) is mapped as (m0*x + m1*y + m2, m3*x + m4*y + m5), the
            // affine part of the matrix, which is all that reset, postScale, postRotate and
            // postTranslate produce here.
            float[] _bitmapPts = new float[9];
            matrix.getValues(_bitmapPts);
            //左上
            float topLeftX = _bitmapPts[0] * 0 + _bitmapPts[1] * 0 + _bitmapPts[2];
            float topLeftY = _bitmapPts[3] * 0 + _bitmapPts[4] * 0 + _bitmapPts[5];

            //右上
            float topRightX = _bitmapPts[0] * bitmap.getWidth() + _bitmapPts[1] * 0 + _bitmapPts[2];
            float topRightY = _bitmapPts[3] * bitmap.getWidth() + _bitmapPts[4] * 0 + _bitmapPts[5];

            //左下
            float bottomLeftX = _bitmapPts[0] * 0 + _bitmapPts[1] * bitmap.getHeight() + _bitmapPts[2];
            float bottomLeftY = _bitmapPts[3] * 0 + _bitmapPts[4] * bitmap.getHeight() + _bitmapPts[5];

            //右下
            float bottomRightX = _bitmapPts[0] * bitmap.getWidth() + _bitmapPts[1] * bitmap.getHeight() + _bitmapPts[2];
            float bottomRightY = _bitmapPts[3] * bitmap.getWidth() + _bitmapPts[4] * bitmap.getHeight() + _bitmapPts[5];

            canvas.save();

            // 绘制图像
            canvas.drawBitmap(bitmap, matrix, null);

            // icon 定位
            deleteRect.left = (int) (topRightX - deleteWidth / 2);
            // Each handle rect is centred on a corner: delete on top-right, resize on
            // bottom-right, top on top-left and flip on bottom-left. Integer halving means a
            // 33-pixel icon gets a 32-pixel rect. Touch hit-testing reads these bounds, so they
            // always reflect the last frame drawn.
            deleteRect.right = (int) (topRightX + deleteWidth / 2);
            deleteRect.top = (int) (topRightY - deleteHeight / 2);
            deleteRect.bottom = (int) (topRightY + deleteHeight / 2);

            resizeRect.left = (int) (bottomRightX - resizeWidth / 2);
            resizeRect.right = (int) (bottomRightX + resizeWidth / 2);
            resizeRect.top = (int) (bottomRightY - resizeHeight / 2);
            resizeRect.bottom = (int) (bottomRightY + resizeHeight / 2);

            topRect.left = (int) (topLeftX - flipWidth / 2);
            topRect.right = (int) (topLeftX + flipWidth / 2);
            topRect.top = (int) (topLeftY - flipHeight / 2);
            topRect.bottom = (int) (topLeftY + flipHeight / 2);

            flipRect.left = (int) (bottomLeftX - topWidth / 2);
            flipRect.right = (int) (bottomLeftX + topWidth / 2);
            flipRect.top = (int) (bottomLeftY - topHeight / 2);
            flipRect.bottom = (int) (bottomLeftY + topHeight / 2);

            if (editMode) {
                // 绘制红色边框
                canvas.drawLine(topLeftX, topLeftY, topRightX, topRightY, paint);
                canvas.drawLine(topRightX, topRightY, bottomRightX, bottomRightY,
                        paint);

                canvas.drawLine(bottomLeftX, bottomLeftY, bottomRightX,
                        bottomRightY, paint);
                canvas.drawLine(bottomLeftX, bottomLeftY, topLeftX, topLeftY,
                        paint);

                // 绘制红色边框 end
                canvas.drawBitmap(deleteIcon, null, deleteRect, null);
                // A null source rect draws the whole icon scaled into its target rect.
                canvas.drawBitmap(resizeIcon, null, resizeRect, null);
                canvas.drawBitmap(flipIcon, null, flipRect, null);
                canvas.drawBitmap(topIcon, null, topRect, null);
            }

            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Starts true; only a down event outside all handles and outside the image clears it.
        boolean handled = true;
        // Masking strips the pointer index, so ACTION_POINTER_DOWN matches whichever finger was
        // added.
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN: //  单指触点， 这里用来执行删除、缩放等的选定
                // Hit tests run in a fixed order: delete, resize area, flip, top, then the image
                // body. Where areas overlap, the earlier one wins.
                if (isInRect(event, deleteRect)) {
                    // The view removes itself from its parent before onDelete is called.
                    if (getParent() != null) {
                        ((ViewGroup) getParent()).removeView(this);
                    }
                    if (operationListener != null) {
                        operationListener.onDelete();
                    }
                } else if (isInResizeArea(event)) {

                    // Starting a rotate records the pointer angle, the pivot centre and the
                    // starting radius that later moves are measured against.
                    rotating = true;
                    lastAngle = getAngle(event);
                    updateCenter(event);
                    startRadius = distanceFromCenter(event);

                } else if (isInRect(event, flipRect)) {

                    // Mirrors horizontally about the sticker's current centre, so its position
                    // does not jump; flipped only records the parity.
                    PointF pivot = new PointF();
                    getImageCenter(pivot);
                    matrix.postScale(-1, 1, pivot.x, pivot.y);
                    flipped = !flipped;
                    invalidate();

                } else if (isInRect(event, topRect)) {
                    // Bring stickerview to the front
                    bringToFront();

                    // onTop runs after bringToFront has already moved the view to the top of its
                    // parent.
                    if (operationListener != null) {
                        operationListener.onTop(this);
                    }
                } else if (isInsideImage(event)) {
                    // 记录按下的触点坐标
                    dragging = true;
                    lastX = event.getX(0);
                    lastY = event.getY(0);
                } else {
                    // 未处理，不调用 onTouched
                    handled = false;
                    // Breaking here skips the reset to true, so onTouched is not called and
                    // onTouchEvent returns false for the down, and this view receives no further
                    // events of that gesture.
                    break;
                }

                handled = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN: // 多指触点
                // A second finger starts a pinch only when the two fingers are more than 20 pixels
                // apart. Either way, dragging and rotating stop, so the gesture switches to
                // pinching or to nothing.
                if (getPinchSpan(event) > minPinchSpan) {
                    // 记录双指初始距离
                    pinchStartSpan = getPinchSpan(event);
                    pinching = true;
                    updateCenter(event);
                } else {
                    pinching = false;
                }
                dragging = false;
                rotating = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (pinching) { // 双指缩放操作

                    // 实现缩放功能
                    float currentSpan = getPinchSpan(event);

                    // The current scale is estimated as the distance between the flip and resize
                    // rects over initialWidth, so rotation leaves it unchanged.
                    float ratio;
                    // A span of 0 means not exactly two pointers; very close fingers fall under
                    // minPinchSpan. Both cases leave the size unchanged.
                    if (currentSpan == 0 || currentSpan < minPinchSpan) {
                        ratio = 1f;
                    } else {
                        // The factor is damped by scaleStep: a start span of 200 and a current
                        // span of 300 give 1 + 0.5 * 0.09 = 1.045. Because pinchStartSpan stays
                        // fixed during the gesture, the factor is applied again on every move
                        // while the span differs from the start.
                        ratio = 1f + ((currentSpan / pinchStartSpan - 1f) * scaleStep);
                    }

                    // 更新宽度
                    float newWidth = (float) Math.hypot(flipRect.left - resizeRect.left, flipRect.top - resizeRect.top) * ratio / initialWidth;
                    // 禁止越界生长
                    if ((newWidth > minScale || ratio >= 1f) && (newWidth < maxScale || ratio <= 1f)) {
                        startRadius = distanceFromCenter(event);
                    }else {
                        // Shrinking passes only while above minScale and growing only while below
                        // maxScale, and a ratio of exactly 1 always passes. For example, a corner
                        // distance of 400, ratio 1.045 and initialWidth 500 give 0.836, inside
                        // limits of 0.5 and 1.2, so the step is kept.
                        ratio = 1f;
                    }

                    // Scales about the centre stored when the second finger went down.
                    matrix.postScale(ratio, ratio, center.x, center.y);
                    invalidate();

                } else if (rotating) { // 单指触点选中旋转缩放功能

                    // 实现旋转功能
                    // 增量弧度
                    matrix.postRotate(2f * (getAngle(event) - lastAngle), center.x, center.y);
                    // 记录当前角度用于和下次的增量计算
                    lastAngle = getAngle(event);
                    // 缩放比例
                    float scale = distanceFromCenter(event) / startRadius;
                    // 禁止越界生长
                    if (distanceFromCenter(event) / halfDiagonal <= minScale && scale < 1
                            || distanceFromCenter(event) / halfDiagonal >= maxScale && scale > 1) {
                        // When a limit is hit and the finger has also left the enlarged resize
                        // area, the rotate gesture ends until the next down.
                        if (!isInResizeArea(event)) {
                            rotating = false;
                        }
                        // The limit compares distance over halfDiagonal with minScale and
                        // maxScale. With halfDiagonal 250 and maxScale 1.2, a finger 310 pixels
                        // from the centre gives 1.24, so further growth is cancelled.
                        scale = 1;
                    } else {
                        // startRadius moves only when the scale is accepted, so a blocked move is
                        // measured from the last accepted radius.
                        startRadius = distanceFromCenter(event);
                    }

                    // 经过上面对插值的检查，执行的是一个正常的放大或缩小
                    matrix.postScale(scale, scale, center.x, center.y);
                    // Each move in this branch turns the sticker by twice the change in pointer
                    // angle, so 30 to 35 degrees rotates it 10. It then scales by distance over
                    // startRadius, so 200 to 220 gives 1.1.
                    invalidate();
                } else if (dragging) {// 单指触控拖动贴纸功能
                    float curX = event.getX(0);
                    float curY = event.getY(0);

                    // Translation uses the raw screen difference from the previous move, so the
                    // sticker follows the first pointer whatever its rotation or scale.
                    matrix.postTranslate(curX - lastX, curY - lastY);

                    lastX = curX;
                    lastY = curY;

                    invalidate();
                }

                handled = true;
                break;

            // Up and cancel end all three gestures. Actions with no case, such as
            // ACTION_POINTER_UP, keep handled true and leave the flags unchanged.
            case MotionEvent.ACTION_UP: // 手指抬起
            case MotionEvent.ACTION_CANCEL: // 终止触点事件
                rotating = false;
                dragging = false;
                pinching = false;
                break;
        }

        // onTouched fires for every handled event, including each move, not just the initial
        // press.
        if (handled && operationListener != null) {
            operationListener.onTouched(this);
        }

        return handled;
    }

    /**
     * Full reset for a new bitmap. The matrix is cleared first, then halfDiagonal and the scale
     * limits are derived from the new size so the later steps see current values. A null bitmap
     * fails at the first size read.
     */
    public void setBitmap(Bitmap bitmap) {

        matrix.reset();
        this.bitmap = bitmap;
        computeHalfDiagonal();
        loadIcons();
        int bitmapWidth = this.bitmap.getWidth();
        int bitmapHeight = this.bitmap.getHeight();
        // The unscaled width, used as the base that the pinch limit divides by.
        initialWidth = bitmapWidth;
        // Starts midway between the limits, applied about the bitmap's own centre: minScale 0.25
        // and maxScale 2 give 1.125.
        float scale = (minScale + maxScale) / 2f;
        matrix.postScale(scale, scale, bitmapWidth / 2, bitmapHeight / 2);
        // Integer division moves the bitmap's centre to (screenWidth / 2, screenWidth / 2), using
        // the width for both axes.
        matrix.postTranslate(screenWidth / 2 - bitmapWidth / 2, screenWidth / 2 - bitmapHeight / 2);

        invalidate();
    }

    /**
     * Swaps only the bitmap, keeping the matrix, limits, halfDiagonal and initialWidth from the
     * previous one; super is not called, so ImageView's own drawable is left unset.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        /*加载新的贴纸资源*/
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    // 选中时调用
    public void setInEdit(boolean inEdit) {
        // Redraws at once so the border and handles appear or disappear with the mode.
        this.editMode = inEdit;
        invalidate();
    }

    // 设置回调承载对象
    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Same test as isInRect on the resize rect, with 20 pixels added on every side so the handle
     * is easier to grab.
     */
    public final boolean isInResizeArea(MotionEvent event) {
        int left = resizeRect.left - 20;
        int top = resizeRect.top - 20;
        int right = resizeRect.right + 20;
        int bottom = resizeRect.bottom + 20;
        return event.getX(0) >= left
                && event.getX(0) <= right
                && event.getY(0) >= top
                && event.getY(0) <= bottom;
    }

    /**
     * Point-in-quadrilateral test by areas. Heron's formula gives the area of each triangle the
     * point forms with one edge, and the point counts as inside when their sum is within 0.5 of a
     * * b, the quad's area when it is a rectangle. For a 100 by 50 rectangle the sum is 5000 for
     * an inside point and larger outside. Vertices must be given in order around the edge.
     */
    public final boolean isPointInQuad(float[] x, float[] y, float p_x, float p_y) {
        double a = Math.hypot(x[0] - x[1], y[0] - y[1]);
        double b = Math.hypot(x[1] - x[2], y[1] - y[2]);
        double c = Math.hypot(x[3] - x[2], y[3] - y[2]);
        double d = Math.hypot(x[0] - x[3], y[0] - y[3]);
        double e = Math.hypot(p_x - x[0], p_y - y[0]);
        double f = Math.hypot(p_x - x[1], p_y - y[1]);
        double g = Math.hypot(p_x - x[2], p_y - y[2]);
        double h = Math.hypot(p_x - x[3], p_y - y[3]);
        double p1 = (a + e + f) / 2d;
        double p2 = (b + f + g) / 2d;
        double p3 = (c + g + h) / 2d;
        double p4 = (d + h + e) / 2d;
        double ss1 = Math.sqrt((p1 - a) * p1 * (p1 - e) * (p1 - f));
        double ss2 = Math.sqrt((p2 - b) * p2 * (p2 - f) * (p2 - g));
        double ss3 = Math.sqrt((p3 - c) * p3 * (p3 - g) * (p3 - h));
        double ss4 = Math.sqrt((p4 - d) * p4 * (p4 - h) * (p4 - e));
        double sst = a * b;
        double errlent = Math.abs(sst - (ss1 + ss2 + ss3 + ss4));
        if (errlent < 0.5D) {
            return true;
        }
        return false;
    }

    // 触点是否在指定矩形内
    public final boolean isInRect(MotionEvent event, Rect rect) {

        int left = rect.left;
        int right = rect.right;
        int top = rect.top;
        int bottom = rect.bottom;
        // Bounds are inclusive on all four sides, and only the first pointer is tested.
        boolean inSide = event.getX(0) >= left
                && event.getX(0) <= right
                && event.getY(0) >= top
                && event.getY(0) <= bottom;

        return inSide;
    }

    public final boolean isInsideImage(MotionEvent event) {
        float[] _bitmapPts = new float[9];
        matrix.getValues(_bitmapPts);

        //left top
        float x1 = _bitmapPts[0] * 0 + _bitmapPts[1] * 0 + _bitmapPts[2];
        float y1 = _bitmapPts[3] * 0 + _bitmapPts[4] * 0 + _bitmapPts[5];

        //right top
        float x2 = _bitmapPts[0] * bitmap.getWidth() + _bitmapPts[1] * 0 + _bitmapPts[2];
        float y2 = _bitmapPts[3] * bitmap.getWidth() + _bitmapPts[4] * 0 + _bitmapPts[5];

        //left bottom
        float x3 = _bitmapPts[0] * 0 + _bitmapPts[1] * bitmap.getHeight() + _bitmapPts[2];
        float y3 = _bitmapPts[3] * 0 + _bitmapPts[4] * bitmap.getHeight() + _bitmapPts[5];

        //right bottom
        float x4 = _bitmapPts[0] * bitmap.getWidth() + _bitmapPts[1] * bitmap.getHeight() + _bitmapPts[2];
        float y4 = _bitmapPts[3] * bitmap.getWidth() + _bitmapPts[4] * bitmap.getHeight() + _bitmapPts[5];

        // Corners are reordered to top-left, top-right, bottom-right, bottom-left so that
        // consecutive entries share an edge, as isPointInQuad expects.
        float x[] = new float[4];
        float y[] = new float[4];
        x[0] = x1;
        x[1] = x2;
        x[2] = x4;
        x[3] = x3;

        y[0] = y1;
        y[1] = y2;
        y[2] = y4;
        y[3] = y3;

        return isPointInQuad(x, y, event.getX(0), event.getY(0));
    }

    // 获得当前贴纸中心点
    public final void getImageCenter(PointF point) {
        // The midpoint of the mapped top-left and bottom-right corners is the sticker's centre
        // under any scale, rotation, flip or move, because affine maps preserve midpoints.
        float[] _bitmapPts = new float[9];
        matrix.getValues(_bitmapPts);

        //left top
        float x1 = _bitmapPts[0] * 0 + _bitmapPts[1] * 0 + _bitmapPts[2];
        float y1 = _bitmapPts[3] * 0 + _bitmapPts[4] * 0 + _bitmapPts[5];

        //right bottom
        float x2 = _bitmapPts[0] * bitmap.getWidth() + _bitmapPts[1] * bitmap.getHeight() + _bitmapPts[2];
        float y2 = _bitmapPts[3] * bitmap.getWidth() + _bitmapPts[4] * bitmap.getHeight() + _bitmapPts[5];

        float x = (x1 + x2) / 2f;
        float y = (y1 + y2) / 2f;

        point.set(x, y);
    }

    /**
     * Distance of the first pointer from center, which only updateCenter sets, so it refers to the
     * pivot stored at the last rotate or pinch start.
     */
    public final float distanceFromCenter(MotionEvent event) {
        double ex = event.getX(0) - center.x;
        double ey = event.getY(0) - center.y;
        return (float) Math.hypot(ex, ey);
    }

    /**
     * Callbacks: onDelete after the view leaves its parent, onTop after bringToFront, and
     * onTouched after each handled touch event.
     */
    public interface OperationListener {
        void onDelete();

        void onTop(StickerImageView view);

        void onTouched(StickerImageView view);
    }
}
