// Local stand-in for the com.ethanhua:skeleton library (not served here): show() puts an adapter of
// `count` copies of the loading row layout on the RecyclerView, hide() puts the real adapter back.
package com.ethanhua.skeleton;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen {

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter<?> actualAdapter;
    private final PlaceholderAdapter placeholderAdapter;

    private RecyclerViewSkeletonScreen(Builder b) {
        recyclerView = b.recyclerView;
        actualAdapter = b.actualAdapter;
        int color = b.colorRes != 0
                ? ContextCompat.getColor(recyclerView.getContext(), b.colorRes)
                : 0xFFF0F0F0;
        placeholderAdapter = new PlaceholderAdapter(b.layoutRes, b.count, b.shimmer, b.angle, color);
    }

    /** Replaces the list's adapter by the placeholder rows. */
    public void show() {
        recyclerView.setAdapter(placeholderAdapter);
    }

    /** Puts the real adapter back, unless the caller already replaced the placeholder rows. */
    public void hide() {
        // The library's hide() always restores the real adapter. Here it is skipped once another
        // adapter has replaced the placeholder rows.
        if (recyclerView.getAdapter() == placeholderAdapter) {
            recyclerView.setAdapter(actualAdapter);
        }
    }

    public static class Builder {
        private final RecyclerView recyclerView;
        private RecyclerView.Adapter<?> actualAdapter;
        private int layoutRes;
        private boolean shimmer = true;
        private int count = 10;
        private int angle = 20;
        private int colorRes;

        Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        /** The real adapter, restored by hide(). */
        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.actualAdapter = adapter;
            return this;
        }

        /** Layout resource of one placeholder row. */
        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Whether each row gets a highlight band drawn over it. */
        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Number of placeholder rows. */
        public Builder count(int count) {
            this.count = count;
            return this;
        }

        /** Tilt of the highlight band in degrees (0 = vertical band). */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /** Colour resource of the highlight band. */
        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    private static class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int layoutRes;
        private final int count;
        private final boolean shimmer;
        private final int angle;
        private final int color;

        PlaceholderAdapter(int layoutRes, int count, boolean shimmer, int angle, int color) {
            this.layoutRes = layoutRes;
            this.count = count;
            this.shimmer = shimmer;
            this.angle = angle;
            this.color = color;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = layoutRes != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false)
                    : new View(parent.getContext());
            // Below API 23 rows get no band here, and the band never moves. The library animates
            // its shimmer.
            if (shimmer && Build.VERSION.SDK_INT >= 23) {
                row.setForeground(new HighlightBand(color, angle));
            }
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /** A still frame of a shimmer: a translucent band of the given colour across the row. */
    private static class HighlightBand extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color;
        private final int angle;

        HighlightBand(int color, int angle) {
            this.color = color;
            this.angle = angle;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            if (bounds.isEmpty()) {
                paint.setShader(null);
                return;
            }
            // Gradient across the band's width: perpendicular to a band tilted `angle` degrees.
            double a = Math.toRadians(angle);
            float d = bounds.width() * 0.2f;
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            float ux = (float) Math.cos(a) * d;
            float uy = (float) Math.sin(a) * d;
            int clear = color & 0x00FFFFFF;
            int half = clear | 0x99000000;
            paint.setShader(new LinearGradient(cx - ux, cy - uy, cx + ux, cy + uy,
                    new int[]{clear, half, clear}, new float[]{0f, 0.5f, 1f},
                    Shader.TileMode.CLAMP));
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (paint.getShader() != null) {
                canvas.drawRect(getBounds(), paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
