// Local stand-in for TouchImageView (com.ortiz.touchview, not served here): an ImageView that shows
// its image fitted, zooms with a pinch (1x-5x), pans with a drag while zoomed and resets on double tap.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Double tap in this stub only returns a zoomed image to its fitted view and does nothing while
 * the image is at normal size, unlike the library's TouchImageView, which zooms in on a double tap
 * at normal size and animates the change. This stub also has no fling after a drag, and it applies
 * pinch zoom and resets instantly, without animation.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 5f;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private final Matrix matrix = new Matrix();
    /** Fitted matrix the zoom is relative to; null while the view shows the plain fitted image. */
    private Matrix baseMatrix;
    private float zoom = 1f;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (baseMatrix == null || scaleDetector.isInProgress()) {
                    return false;
                }
                matrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (baseMatrix != null && getParent() != null) {
            // While zoomed, keep a pager or scroll view from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    private void zoomBy(float factor, float fx, float fy) {
        if (getDrawable() == null) {
            return;
        }
        if (baseMatrix == null) {
            // Start from what FIT_CENTER currently shows.
            baseMatrix = new Matrix(getImageMatrix());
            matrix.set(baseMatrix);
            zoom = 1f;
            setScaleType(ScaleType.MATRIX);
        }
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        float f = target / zoom;
        zoom = target;
        matrix.postScale(f, f, fx, fy);
        if (zoom <= 1f) {
            resetZoom();
            return;
        }
        applyMatrix();
    }

    /** Keeps the zoomed image covering the view (or centred where it is smaller), then shows it. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        matrix.postTranslate(correction(r.left, r.right, vw), correction(r.top, r.bottom, vh));
        setImageMatrix(new Matrix(matrix));
    }

    private static float correction(float start, float end, float size) {
        float len = end - start;
        if (len <= size) {
            return (size - len) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }

    private void resetZoom() {
        if (baseMatrix == null) {
            return;
        }
        baseMatrix = null;
        zoom = 1f;
        matrix.reset();
        setScaleType(ScaleType.FIT_CENTER);
    }
}
