/*
 * Applies a dialog theme and offers two window placements, both dimming what lies behind. One is a
 * full-width sheet near the top; the other is a horizontally centred box placed lower down.
 */
package com.renvato.telvavex.framework;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renvato.telvavex.R;
import com.renvato.telvavex.utils.ScreenUtils;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        getContext().setTheme(R.style.MyDialogStyle);

    }

    /**
     * The view with this id in the content view, cast to the caller's type.
     */
    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(int id) {
        return (V) findViewById(id);
    }

    protected void applyTopLayout() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Replaces all window flags with dim-behind alone; dimAmount 0.6 sets how dark the
        // backdrop becomes.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.6f;
        // -1 is MATCH_PARENT, so the dialog spans the full width.
        dialogWindow.setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow.getAttributes().y = (int) ScreenUtils.dpToPxInt(getContext(), 45);
    }

    public void setPosition(int x, int y) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        // -1 is a sentinel meaning keep the current offset, so -1 itself cannot be set as a
        // position.
        lp.x = x == -1 ? lp.x : x;
        lp.y = y == -1 ? lp.y : y;
    }


    protected void applyCenterLayout() {

        Window dialogWindow = getWindow();
        // Without a window, nothing changes.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // Overwritten below, where setPosition keeps x and moves y to 80dp.
            attributes.y = (int) ScreenUtils.dpToPxInt(getContext(), 45);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

            setPosition(attributes.x, (int) ScreenUtils.dpToPxInt(getContext(), 80));

        }

    }


}
