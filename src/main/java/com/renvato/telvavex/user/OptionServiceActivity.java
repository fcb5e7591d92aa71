/*
 * Contact-support screen. Tapping the tv_weChat view copies a fixed text to the clipboard through
 * copyToClipboard. It then shows a short confirmation toast in the upper part of the screen.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;

public class OptionServiceActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, OptionServiceActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_service);

        setHomeUpEnabled(true);

        setTitle("联系客服");

        findViewById(R.id.tv_weChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(OptionServiceActivity.this,"service_demo01");
                int d = getWindowManager().getDefaultDisplay().getHeight();
                Toast toast = Toast.makeText(OptionServiceActivity.this,
                        " 复制成功 ", Toast.LENGTH_SHORT);
                // The toast sits at the top with a y offset of a quarter of the display height.
                // For example, on a 1920-pixel-tall display it appears 480 pixels below the top
                // edge.
                toast.setGravity(Gravity.TOP,0, d/4);
                toast.show();
            }
        });
    }

    /**
     * Uses the android.text ClipboardManager obtained from the clipboard system service. Its
     * setText replaces the current clipboard contents with the given plain text.
     */
    public static void copyToClipboard(Context context,String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }
}
