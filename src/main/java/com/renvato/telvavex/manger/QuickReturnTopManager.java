package com.renvato.telvavex.manger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvato.telvavex.utils.MyAnimation;
import com.renvato.telvavex.utils.ScreenUtils;

/**
 * Shows a round "back to top" button over a RecyclerView once it has scrolled 500dp, and jumps
 * the list back to its first item when the button is tapped.
 */
public class QuickReturnTopManager {

    /** Same distance as PageManager's top button. */
    private static final int SHOW_AFTER_DP = 500;
    private static final int BUTTON_SIZE_DP = 44;
    private static final int MARGIN_DP = 16;

    private final RecyclerView recyclerView;
    private final Rect rect = new Rect();
    private TextView topView;
    private OnScrollToTopCallback callback;

    /**
     * Called after the list has jumped back to the top, e.g. to expand an AppBarLayout too.
     */
    public interface OnScrollToTopCallback {
        void onScrollToTop();
    }

    /**
     * Watches the list from now on. The button is added, when first needed, to the nearest
     * enclosing FrameLayout, CoordinatorLayout or RelativeLayout, at the list's bottom right.
     */
    public QuickReturnTopManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        // A list in a ViewPager page or a hidden fragment leaves the screen without scrolling
        // itself: layout and scroll changes anywhere in the window re-check the button.
        final ViewTreeObserver.OnScrollChangedListener scrollChanged = this::update;
        final ViewTreeObserver.OnGlobalLayoutListener layoutChanged = this::update;
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(scrollChanged);
                v.getViewTreeObserver().addOnGlobalLayoutListener(layoutChanged);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(scrollChanged);
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutChanged);
                hideNow();
            }
        });
        if (recyclerView.isAttachedToWindow()) {
            recyclerView.getViewTreeObserver().addOnScrollChangedListener(scrollChanged);
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutChanged);
        }
    }

    public QuickReturnTopManager setOnScrollToTopCallback(OnScrollToTopCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Scrolls the list to its first item at once, then tells the callback.
     */
    private void scrollToTop() {
        recyclerView.stopScroll();
        recyclerView.scrollToPosition(0);
        hide();
        if (callback != null) {
            callback.onScrollToTop();
        }
    }

    /** True while the button is shown. */
    private boolean isShowing() {
        return topView != null && topView.isClickable();
    }

    private void update() {
        if (recyclerView.isInLayout()) {
            // Adding or moving the button now would request a layout inside this one.
            recyclerView.post(this::update);
            return;
        }
        boolean far = recyclerView.computeVerticalScrollOffset()
                >= ScreenUtils.dpToPxInt(recyclerView.getContext(), SHOW_AFTER_DP);
        if (far && recyclerView.isShown() && recyclerView.getGlobalVisibleRect(rect)) {
            show();
        } else {
            hide();
        }
    }

    private void show() {
        if (isShowing()) {
            return;
        }
        if (topView == null && !createTopView()) {
            return;
        }
        placeTopView();
        // The clickable flag records whether the button is shown, as in PageManager.
        MyAnimation.showFromBottom(topView);
        topView.setClickable(true);
    }

    private void hide() {
        if (isShowing()) {
            MyAnimation.hideToBottom(topView);
            topView.setClickable(false);
        }
    }

    private void hideNow() {
        if (topView != null) {
            topView.clearAnimation();
            topView.setVisibility(View.GONE);
            topView.setClickable(false);
        }
    }

    /**
     * A FrameLayout (not a scroll view, which takes one child), CoordinatorLayout or
     * RelativeLayout that holds the list.
     */
    private ViewGroup findHost() {
        ViewParent parent = recyclerView.getParent();
        while (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            boolean scrollView = group instanceof ScrollView || group instanceof NestedScrollView
                    || group instanceof HorizontalScrollView;
            if ((group instanceof FrameLayout && !scrollView) || group instanceof CoordinatorLayout
                    || group instanceof RelativeLayout) {
                return group;
            }
            parent = group.getParent();
        }
        return null;
    }

    private boolean createTopView() {
        ViewGroup host = findHost();
        if (host == null) {
            return false;
        }
        Context context = recyclerView.getContext();
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0x99000000);
        topView = new TextView(context);
        topView.setBackground(background);
        topView.setGravity(Gravity.CENTER);
        topView.setText("顶部");
        topView.setTextColor(Color.WHITE);
        topView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        topView.setContentDescription("回到顶部");
        topView.setVisibility(View.GONE);
        topView.setOnClickListener(v -> scrollToTop());
        topView.setClickable(false);
        int size = ScreenUtils.dpToPxInt(context, BUTTON_SIZE_DP);
        host.addView(topView, newLayoutParams(host, size));
        return true;
    }

    private static ViewGroup.MarginLayoutParams newLayoutParams(ViewGroup host, int size) {
        if (host instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(size, size);
            params.gravity = Gravity.BOTTOM | Gravity.END;
            return params;
        }
        if (host instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            return params;
        }
        return new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
    }

    /**
     * Sets the margins so the button sits 16dp inside the list's bottom right corner, wherever
     * the list is in the host.
     */
    private void placeTopView() {
        ViewGroup host = (ViewGroup) topView.getParent();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topView.getLayoutParams();
        int margin = ScreenUtils.dpToPxInt(recyclerView.getContext(), MARGIN_DP);
        rect.set(0, 0, recyclerView.getWidth(), recyclerView.getHeight());
        host.offsetDescendantRectToMyCoords(recyclerView, rect);
        int right = Math.max(host.getWidth() - rect.right, 0) + margin;
        int bottom = Math.max(host.getHeight() - rect.bottom, 0) + margin;
        if (params.rightMargin != right || params.bottomMargin != bottom) {
            params.rightMargin = right;
            params.bottomMargin = bottom;
            params.setMarginEnd(right);
            topView.setLayoutParams(params);
        }
    }
}
