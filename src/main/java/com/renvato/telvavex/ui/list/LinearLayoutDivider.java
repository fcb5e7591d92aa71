package com.renvato.telvavex.ui.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider under the rows of a vertical list, set up through {@link Builder}.
 */
public class LinearLayoutDivider extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mHeight;
    private final int mLeftOffset;
    private final int mUnDrawIndex;
    private final boolean mWithFooter;

    private LinearLayoutDivider(Builder builder) {
        mDivider = builder.resId != 0 ? ContextCompat.getDrawable(builder.context, builder.resId) : null;
        int height = builder.bottom;
        if (height <= 0 && mDivider != null) {
            height = mDivider.getIntrinsicHeight();
        }
        // A plain colour has no height of its own: one pixel then.
        mHeight = height > 0 ? height : 1;
        mLeftOffset = builder.leftOffset;
        mUnDrawIndex = builder.unDrawIndex;
        mWithFooter = builder.withFooter;
    }

    /**
     * Rows that get a divider: all but the last one, the one set by setUnDrawIndex, and, with a
     * footer, the row just above the footer.
     */
    private boolean hasDivider(int position, int itemCount) {
        if (position == RecyclerView.NO_POSITION || position == mUnDrawIndex) {
            return false;
        }
        int last = mWithFooter ? itemCount - 2 : itemCount - 1;
        return position < last;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasDivider(position, state.getItemCount())) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + mLeftOffset;
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), itemCount)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + mHeight);
            mDivider.draw(c);
        }
    }

    /**
     * Collects the divider's look; {@link #build()} makes the decoration.
     */
    public static class Builder {
        private final Context context;
        private int resId;
        private int bottom;
        private int leftOffset;
        private int unDrawIndex = RecyclerView.NO_POSITION;
        private boolean withFooter;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The drawable or colour resource drawn as the divider.
         */
        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        /**
         * Divider height in pixels, i.e. the gap under each row. Without it the drawable's own
         * height is used.
         */
        public Builder setBottom(int bottom) {
            this.bottom = bottom;
            return this;
        }

        /**
         * Pixels left blank before the divider on the left, e.g. to line up with the row text.
         */
        public Builder setLeftOffset(int leftOffset) {
            this.leftOffset = leftOffset;
            return this;
        }

        /**
         * The adapter position that gets no divider under it, e.g. 0 for a header row.
         */
        public Builder setUnDrawIndex(int unDrawIndex) {
            this.unDrawIndex = unDrawIndex;
            return this;
        }

        /**
         * True when the adapter's last row is a footer: then the last data row, right above it,
         * gets no divider either.
         */
        public Builder setWithFooter(boolean withFooter) {
            this.withFooter = withFooter;
            return this;
        }

        public LinearLayoutDivider build() {
            return new LinearLayoutDivider(this);
        }
    }
}
