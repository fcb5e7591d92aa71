/* Stand-in for the DropDownMenu library (not served by any registry): only the members this app calls. */
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs above a content view. Clicking a tab opens its popup view over the content, with a
 * dim mask under it; clicking the same tab again, or the mask, closes it. The tab row is the
 * LinearLayout tabMenuView: tab TextViews at even child indices, divider views between them.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_TEXT_COLOR = 0xFFE84E40;
    private static final int DIVIDER_COLOR = 0xFFE0E0E0;
    private static final int MASK_COLOR = 0x88888888;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /** Child index in tabMenuView of the open tab, or -1. */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View underline = new View(context);
        underline.setBackgroundColor(DIVIDER_COLOR);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** Builds one tab per text, each opening the popup view at the same index, over contentView. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts and popupViews must have the same size");
        }
        currentTabPosition = -1;
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            tabMenuView.addView(createTab(tabTexts.get(i)));
            if (i < tabTexts.size() - 1) {
                View divider = new View(getContext());
                divider.setBackgroundColor(DIVIDER_COLOR);
                LayoutParams params = new LayoutParams(Math.max(1, dp(1) / 2), LayoutParams.MATCH_PARENT);
                params.topMargin = dp(12);
                params.bottomMargin = dp(12);
                tabMenuView.addView(divider, params);
            }
        }

        containerView.removeAllViews();
        containerView.addView(detach(contentView), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView = new View(getContext());
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeMenu();
            }
        });
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popupMenuViews.addView(detach(popup), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Sets the text of the open tab (no tab open: nothing changes). */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(TEXT_COLOR);
        popupMenuViews.setVisibility(GONE);
        popupMenuViews.getChildAt(currentTabPosition / 2).setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTabPosition = -1;
    }

    private TextView createTab(String text) {
        final TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_COLOR);
        tab.setPadding(dp(5), 0, dp(5), 0);
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchMenu(tabMenuView.indexOfChild(tab));
            }
        });
        return tab;
    }

    /** Opens the popup of the tab at this child index, or closes it if it is the open one. */
    private void switchMenu(int tabIndex) {
        if (tabIndex == currentTabPosition) {
            closeMenu();
            return;
        }
        closeMenu();
        currentTabPosition = tabIndex;
        ((TextView) tabMenuView.getChildAt(tabIndex)).setTextColor(SELECTED_TEXT_COLOR);
        popupMenuViews.getChildAt(tabIndex / 2).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
