/*
 * Shows a paged image banner with a dot indicator and flips forward on a timer. setData copies the
 * items, resets the pager to a starting page, rebuilds the dots and schedules the timer. The timer
 * is one posted Runnable guarded by the flipping flag. Every lifecycle, window and drag callback
 * either reposts it or removes it. Each repost first checks canFlip, which needs the view resumed,
 * attached and visible, not dragged, and holding two or more items. Pager positions are mapped to
 * data indexes by modulo, so many pager pages share each item and its dot.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.renvato.telvavex.R;
import com.renvato.telvavex.home.entity.TopNews;
import com.renvato.telvavex.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager of pictures with a row of dots, flipping to the next picture every few
 * seconds while it is resumed and shown. With more than one picture it pages round endlessly.
 */
public class BannerView extends FrameLayout {

    /** Time each picture stays before the banner flips on. */
    private static final long FLIP_INTERVAL_MS = 4000;
    /** Laps of the data the pager holds, so it can page round in both directions. */
    private static final int LOOP_LAPS = 1000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<TopNews> data = new ArrayList<>();
    private final BannerAdapter adapter = new BannerAdapter();
    private OnBannerClickListener onBannerClickListener;
    /**
     * Starts true so the banner can flip before any onResume call, for hosts that never call
     * onPause or onResume.
     */
    private boolean resumed = true;
    private boolean dragging;
    /**
     * True while the flip Runnable is posted; scheduleFlip checks it so only one flip is ever
     * queued.
     */
    private boolean flipping;

    /**
     * Clears the flag before flipping so the scheduleFlip below can post the next flip. The pager
     * moves one absolute position forward, which the modulo mapping turns into the next item,
     * wrapping from the last item to the first.
     */
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            flipping = false;
            if (canFlip()) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                scheduleFlip();
            }
        }
    };

    /**
     * Called with the banner, the clicked picture, its item and the item's index in the data.
     */
    public interface OnBannerClickListener {
        void onBannerClick(BannerView group, View view, TopNews userData, int position);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPxInt(context, 8);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the banner holds it; letting go starts the interval again.
                dragging = state == ViewPager.SCROLL_STATE_DRAGGING;
                if (dragging) {
                    stopFlip();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    scheduleFlip();
                }
            }
        });
    }

    /** The pager inside the banner, e.g. to watch its page changes. */
    public ViewPager getPager() {
        return pager;
    }

    /**
     * Shows these items from the first one; null or empty leaves the banner blank.
     */
    public void setData(List<TopNews> list) {
        // Cancels any queued flip so it cannot advance the old page count while the data is being
        // swapped.
        stopFlip();
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Must come before setCurrentItem so the pager already knows the new page count when the
        // start page is set.
        adapter.notifyDataSetChanged();
        // Start in the middle of the laps, on the first item, so the user can page back too.
        int start = data.size() > 1 ? data.size() * (LOOP_LAPS / 2) : 0;
        pager.setCurrentItem(start, false);
        buildIndicator();
        scheduleFlip();
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    /** Stops flipping until onResume. */
    public void onPause() {
        resumed = false;
        stopFlip();
    }

    public void onResume() {
        resumed = true;
        scheduleFlip();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // canFlip needs the view attached, so a flip asked for before attachment only starts here.
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFlip();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            scheduleFlip();
        } else {
            stopFlip();
        }
    }

    /**
     * Every condition must hold. A single item or an empty banner never flips.
     */
    private boolean canFlip() {
        return resumed && !dragging && data.size() > 1 && ViewCompat.isAttachedToWindow(this)
                && getWindowVisibility() == VISIBLE;
    }

    private void scheduleFlip() {
        // Returns early when a flip is already posted, so repeated resume, attach and visibility
        // callbacks do not stack up timers.
        if (flipping || !canFlip()) {
            return;
        }
        flipping = true;
        postDelayed(flip, FLIP_INTERVAL_MS);
    }

    private void stopFlip() {
        flipping = false;
        removeCallbacks(flip);
    }

    /**
     * Pager position 1502 with 3 items gives index 2. An empty banner gives 0, which keeps the
     * modulo from dividing by zero.
     */
    private int dataIndex(int pagerPosition) {
        return data.isEmpty() ? 0 : pagerPosition % data.size();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // One picture needs no dots.
        if (data.size() < 2) {
            return;
        }
        // Each dot is 6dp square, with 3dp of space on each side.
        int size = ScreenUtils.dpToPxInt(getContext(), 6);
        int margin = ScreenUtils.dpToPxInt(getContext(), 3);
        // One dot per item, so dot i matches data index i, which updateIndicator relies on.
        for (int i = 0; i < data.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            indicator.addView(dot, params);
        }
        updateIndicator();
    }

    /**
     * Runs on every page selection and recolours all dots, making the dot at the current data
     * index white and the rest gray.
     */
    private void updateIndicator() {
        int current = dataIndex(pager.getCurrentItem());
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? ContextCompat.getColor(getContext(), R.color.white)
                    : ContextCompat.getColor(getContext(), R.color.gray));
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With 3 items the pager has 3 * 1000 = 3000 pages. With one item it has a single
            // page, and with none it has zero pages.
            return data.size() > 1 ? data.size() * LOOP_LAPS : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The item and its data index are captured for the click handler, so listeners get the
            // index in the data (0 to size - 1), not the pager position.
            final int index = dataIndex(position);
            final TopNews item = data.get(index);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.game_detail_item_bg_2));
            if (!TextUtils.isEmpty(item.title)) {
                imageView.setContentDescription(item.title);
            }
            // A plain placeholder shows until the picture comes, and stays when it cannot be fetched.
            Drawable placeholder = new ColorDrawable(ContextCompat.getColor(container.getContext(), R.color.colorAccent));
            imageView.setImageDrawable(placeholder);
            if (!TextUtils.isEmpty(item.picUrl)) {
                // Only a non-empty URL is loaded; otherwise the placeholder colour set above
                // stays.
                Glide.with(container.getContext()).load(item.picUrl).placeholder(placeholder).centerCrop().into(imageView);
            }
            imageView.setOnClickListener(v -> {
                if (onBannerClickListener != null) {
                    onBannerClickListener.onBannerClick(BannerView.this, v, item, index);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are plain ImageViews that are built fresh for each position and dropped here,
            // with no reuse.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // New data replaces every page.
            return POSITION_NONE;
        }
    }
}
