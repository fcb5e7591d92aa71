package com.renvato.telvavex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that shows a layout of its own on a transparent window, built AlertDialog-style with
 * {@link Builder}.
 */
public class CommonDialog extends Dialog {

    private CommonDialog(Context context, View contentView, boolean fullWidth) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            // The layout draws its own background; the transparent window drops the frame's insets.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (fullWidth) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Collects the content and its click listeners; {@link #create()} makes the dialog.
     */
    public static class Builder {
        private final Context context;
        private View contentView;
        private boolean fullWidth;
        private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The layout shown as the whole dialog.
         */
        public Builder setContentView(@LayoutRes int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        /**
         * Makes the dialog as wide as the screen instead of the theme's dialog width.
         */
        public Builder fullWidth() {
            fullWidth = true;
            return this;
        }

        /**
         * Listener for the view with this id in the content; ids not found are ignored.
         */
        public Builder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
            clickListeners.put(viewId, listener);
            return this;
        }

        /**
         * Builds the dialog; call setContentView first.
         */
        public CommonDialog create() {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            for (int i = 0; i < clickListeners.size(); i++) {
                View view = contentView.findViewById(clickListeners.keyAt(i));
                if (view != null) {
                    view.setOnClickListener(clickListeners.valueAt(i));
                }
            }
            return new CommonDialog(context, contentView, fullWidth);
        }
    }
}
