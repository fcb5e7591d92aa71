/*
 * A NestedScrollView that, after inflation, appends an end-of-content marker to its LinearLayout
 * child, so the scrolled content finishes with that marker. The marker is inflated from
 * R.layout.view_no_more and given 20 dp top and bottom margins. A trailing Space stays as the last
 * child.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.ScreenUtils;

/**
 * 已经到底为止的NestedScrollView
 */
public class NoMoreNestedScrollView extends NestedScrollView {
    public NoMoreNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public NoMoreNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoMoreNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The marker is added only when the single child is a LinearLayout; any other layout is
        // left unchanged.
        if (getChildCount() == 1 && getChildAt(0) instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) getChildAt(0);
            // Inflating with this as the parent but without attaching produces layout params from
            // this view. Those params are copied into LinearLayout params, which keep their width
            // and height, so the marker can join the LinearLayout.
            View noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_no_more, this, false);

            // 设置margin
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(noMoreView.getLayoutParams());
            params.topMargin = ScreenUtils.dpToPxInt(getContext(), 20);
            params.bottomMargin = ScreenUtils.dpToPxInt(getContext(), 20);
            noMoreView.setLayoutParams(params);

            // 将noMoreView加到末尾，如果有space要加到倒数第二个
            if (linearLayout.getChildCount() >= 1 &&
                    (linearLayout.getChildAt(linearLayout.getChildCount() - 1) instanceof Space)) {
                // Inserting at index childCount - 1 places the marker before the trailing Space:
                // the children [A, B, Space] become [A, B, marker, Space].
                linearLayout.addView(noMoreView, linearLayout.getChildCount() - 1);
            } else {
                linearLayout.addView(noMoreView);
            }
        }
    }
}
