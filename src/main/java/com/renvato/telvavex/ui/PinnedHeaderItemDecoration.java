/*
 * Pins section headers to the top of a RecyclerView and handles taps on the pinned copy.
 * getItemOffsets reserves room for a divider under each header, and onDraw paints those dividers.
 * onDrawOver runs every frame: it first attaches to the list and its adapter, then finds the
 * header for the top item and rebinds the one private holder when needed. It then draws that
 * holder shifted by any approaching header and records where it drew it in pinnedBounds. The touch
 * listener and gesture listener read pinnedBounds, pinnedHolder and pinnedPosition, so tap
 * handling only works after at least one draw.
 */
package com.renvato.telvavex.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

/**
 * Draws the header of the current section pinned at the top of a RecyclerView. Section headers are
 * the items whose adapter view type is the pinned type given to the Builder. The pinned copy is a
 * holder of the list's own adapter, bound to the last header at or above the first visible item;
 * the next header pushes it up as it arrives. With the divider enabled, the divider drawable is
 * drawn under every header (and under the pinned one). A tap on the pinned header reaches the
 * click listener with the pinned view, its id and the header's adapter position, unless header
 * clicks are disabled.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int pinnedType;
    private final int dividerId;
    private final boolean dividerEnabled;
    private final boolean headerClickDisabled;
    private final OnHeaderClickListener headerClickListener;

    /**
     * Loaded on first use from dividerId and kept afterwards.
     */
    private Drawable divider;
    private RecyclerView recyclerView;
    /**
     * The adapter the data observer is registered on; compared on each draw so that swapping
     * adapters moves the observer.
     */
    private RecyclerView.Adapter observedAdapter;
    /**
     * One holder from the list's own adapter, rebound as the pinned section changes. It is never
     * added to the list, only drawn by hand.
     */
    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = RecyclerView.NO_POSITION;
    /**
     * Starts true so the first bind always happens. The data observer sets it again so that a
     * change to the same header position still rebinds.
     */
    private boolean pinnedStale = true;
    /**
     * Where the pinned header was last drawn, in list coordinates. It is emptied at the start of
     * each draw, so taps are ignored on frames where nothing is pinned.
     */
    private final Rect pinnedBounds = new Rect();
    private GestureDetector gestureDetector;

    /**
     * Every kind of change just marks the pinned header stale; the rebind waits for the next
     * onDrawOver.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            pinnedStale = true;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            pinnedStale = true;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            pinnedStale = true;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            pinnedStale = true;
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            pinnedStale = true;
        }
    };

    private PinnedHeaderItemDecoration(Builder builder) {
        this.pinnedType = builder.pinnedType;
        this.dividerId = builder.dividerId;
        this.dividerEnabled = builder.dividerEnabled;
        this.headerClickDisabled = builder.headerClickDisabled;
        this.headerClickListener = builder.headerClickListener;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The rect can arrive holding values from an earlier item, so it is zeroed before an
        // offset is chosen.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        // dividerHeight is 0 when no drawable resolves, so enabling the divider without an id
        // reserves no space.
        if (dividerEnabled && isPinned(parent.getAdapter(), position)) {
            outRect.bottom = dividerHeight(parent);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!dividerEnabled || divider(parent) == null) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isPinned(adapter, parent.getChildAdapterPosition(child))) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                // Uses the bottom margin and translation so the divider follows the header during
                // item animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(left, top, right, top + dividerHeight(parent));
                divider.draw(canvas);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Attaching happens lazily here, since this is the first point where the decoration sees
        // its RecyclerView.
        attach(parent);
        // Emptied before any early return, so a stale rect cannot catch taps after the list
        // empties.
        pinnedBounds.setEmpty();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // Finds the smallest adapter position on screen. Children without a position, such as ones
        // being removed, are skipped.
        int firstPosition = RecyclerView.NO_POSITION;
        for (int i = 0; i < parent.getChildCount(); i++) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (position != RecyclerView.NO_POSITION && (firstPosition == RecyclerView.NO_POSITION || position < firstPosition)) {
                firstPosition = position;
            }
        }
        int headerPosition = RecyclerView.NO_POSITION;
        // Walks back from the top item to the nearest header. With headers at 0 and 5 and item 3
        // on top, the result is 0. A firstPosition of NO_POSITION (-1) skips the loop, and nothing
        // is pinned.
        for (int position = Math.min(firstPosition, adapter.getItemCount() - 1); position >= 0; position--) {
            if (adapter.getItemViewType(position) == pinnedType) {
                headerPosition = position;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = bindPinnedHeader(parent, adapter, headerPosition);
        int dividerHeight = dividerEnabled ? dividerHeight(parent) : 0;
        int top = parent.getPaddingTop();
        int offset = 0;
        // Tracks the nearest header below the pinned one among the children, so only that header
        // pushes.
        int nextHeaderPosition = Integer.MAX_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position < nextHeaderPosition && isPinned(adapter, position)) {
                nextHeaderPosition = position;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int childTop = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
                // With a 40px header, a 1px divider, padding top 0 and the next header's top at
                // 30, the offset is min(0, 30 - 0 - 40 - 1) = -11, so the pinned copy slides 11px
                // up. A next header 100px down gives 0, so it stays put.
                offset = Math.min(0, childTop - top - header.getHeight() - dividerHeight);
            }
        }
        int left = parent.getPaddingLeft();
        int save = canvas.save();
        // The clip keeps a pushed-up header from drawing over the list's top padding.
        canvas.clipRect(left, top, parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom());
        // The holder was laid out at (0, 0), so the canvas is moved to the pinned spot instead.
        canvas.translate(left, top + offset);
        header.draw(canvas);
        if (dividerHeight > 0 && divider != null) {
            // Drawn in the header's own coordinates, just below it, before the canvas is restored.
            divider.setBounds(0, header.getHeight(), header.getWidth(), header.getHeight() + dividerHeight);
            divider.draw(canvas);
        }
        canvas.restoreToCount(save);
        // Recorded after drawing, in list coordinates and including the push offset, because that
        // is what the tap test compares against.
        pinnedBounds.set(left, top + offset, left + header.getWidth(), top + offset + header.getHeight());
    }

    /**
     * Guards against NO_POSITION and positions past the end, which can occur while items are being
     * changed.
     */
    private boolean isPinned(RecyclerView.Adapter adapter, int position) {
        return adapter != null && position != RecyclerView.NO_POSITION && position < adapter.getItemCount()
                && adapter.getItemViewType(position) == pinnedType;
    }

    /** A holder of the list's adapter bound to the header at this position, measured to the list's width. */
    @SuppressWarnings("unchecked")
    private View bindPinnedHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        // Created once per adapter; attach clears it when the adapter changes, because a holder
        // belongs to the adapter that made it.
        if (pinnedHolder == null) {
            pinnedHolder = adapter.createViewHolder(parent, pinnedType);
            pinnedStale = true;
        }
        View header = pinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Rebinds on a data change, a new section, or a width change such as after rotation.
        // Otherwise the holder from the last frame is drawn again as it is.
        if (pinnedStale || position != pinnedPosition || header.getWidth() != width) {
            adapter.bindViewHolder(pinnedHolder, position);
            pinnedPosition = position;
            pinnedStale = false;
            ViewGroup.LayoutParams params = header.getLayoutParams();
            // A fixed layout height is used exactly, while match_parent, wrap_content or missing
            // params let the header take its natural height.
            int heightSpec = params != null && params.height >= 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }

    /** Follows the list's adapter (to rebind after data changes) and listens for taps on the pinned header. */
    private void attach(RecyclerView parent) {
        // Moving to another list takes the touch listener off the old one, so taps are only
        // watched on the list being drawn.
        if (recyclerView != parent) {
            if (recyclerView != null) {
                recyclerView.removeOnItemTouchListener(touchListener);
            }
            recyclerView = parent;
            parent.addOnItemTouchListener(touchListener);
            gestureDetector = new GestureDetector(parent.getContext(), tapListener);
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
            // Also forces createViewHolder on the next draw, for the new adapter.
            pinnedHolder = null;
            pinnedPosition = RecyclerView.NO_POSITION;
        }
    }

    private final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent event) {
            // Returning false leaves the events to the list. The detector is created in attach, so
            // before the first draw nothing is intercepted.
            if (headerClickDisabled || gestureDetector == null) {
                return false;
            }
            // A touch that starts while nothing is pinned is not fed to the detector.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && pinnedBounds.isEmpty()) {
                return false;
            }
            // The list takes over the events only when the detector reports them handled, and
            // tapListener only reports a tap that lands inside pinnedBounds.
            return gestureDetector.onTouchEvent(event);
        }
    };

    private final GestureDetector.SimpleOnGestureListener tapListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // pinnedBounds is checked again on the tap, because the header may have been pushed or
            // unpinned between down and up.
            if (pinnedHolder == null || pinnedPosition == RecyclerView.NO_POSITION
                    || !pinnedBounds.contains((int) event.getX(), (int) event.getY())) {
                return false;
            }
            // A tap inside the header is still consumed when no listener is set, so the row
            // underneath does not get it.
            if (headerClickListener != null) {
                View header = pinnedHolder.itemView;
                headerClickListener.onHeaderClick(header, header.getId(), pinnedPosition);
            }
            return true;
        }
    };

    private Drawable divider(RecyclerView parent) {
        // An id of 0 means no divider, and the lookup then runs again on every call, returning
        // null each time.
        if (divider == null && dividerId != 0) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerId);
        }
        return divider;
    }

    private int dividerHeight(RecyclerView parent) {
        Drawable drawable = divider(parent);
        if (drawable == null) {
            return 0;
        }
        // A drawable with no intrinsic height, which reports -1 or 0, still gets a 1px line.
        return Math.max(1, drawable.getIntrinsicHeight());
    }

    /**
     * Dividers start off and header clicks start enabled; set the id and call enableDivider
     * together to get dividers.
     */
    public static class Builder {

        private final int pinnedType;
        private int dividerId;
        private boolean dividerEnabled;
        private boolean headerClickDisabled;
        private OnHeaderClickListener headerClickListener;

        /** Items of this adapter view type are the section headers. */
        public Builder(int pinnedType) {
            this.pinnedType = pinnedType;
        }

        /** The drawable drawn under each header when the divider is enabled. */
        public Builder setDividerId(int dividerId) {
            this.dividerId = dividerId;
            return this;
        }

        public Builder enableDivider(boolean enable) {
            this.dividerEnabled = enable;
            return this;
        }

        public Builder disableHeaderClick(boolean disable) {
            this.headerClickDisabled = disable;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener listener) {
            this.headerClickListener = listener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
