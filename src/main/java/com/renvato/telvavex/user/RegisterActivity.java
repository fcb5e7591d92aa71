/*
 * Two-step registration on top of MultiStepActivity: it supplies two fragments and asks for
 * confirmation before the user leaves partway through. The third-party flag is read from the
 * launch intent before super.onCreate, so it already holds the intent value during the base setup.
 */
package com.renvato.telvavex.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

public class RegisterActivity extends MultiStepActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }



    /**
     * Same as the plain start, but also stores the third-party flag under EXTRA_THIRD.
     */
    public static void start(Context context,boolean isThirdParty) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_THIRD,isThirdParty);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the extra is absent, as with the plain start, the flag defaults to false.
        isThirdParty = getIntent().getBooleanExtra(EXTRA_THIRD,false);
        super.onCreate(savedInstanceState);
        setTitle("快速注册");
        setHomeUpEnabled(true);

    }

    @Override
    protected void initFragments() {
        // The order matters: RegisterFragment1 fetches index 1 of this list and casts it to
        // RegisterFragment2.
        fragments = new ArrayList<>();
        // newInstance() passes no event, so this fragment runs in its non-third-party mode
        // whatever isThirdParty holds here.
        fragments.add(RegisterFragment1.newInstance());
        fragments.add(new RegisterFragment2());
    }


    @Override
    public void onBackPressed() {
        // On page 1 a back press opens a confirm dialog; "确定" runs the normal back handling, and
        // "取消" just closes the dialog.
        if (currentPage == 1) {
            new AlertDialog.Builder(this)
                    .setMessage("尚未完成注册，是否放弃注册？")
                    .setPositiveButton("确定", (DialogInterface dialog, int which) -> super.onBackPressed())
                    .setNegativeButton("取消", null)
                    .create().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The intent key shared by start and onCreate.
     */
    public static final String EXTRA_THIRD = "thirdParty";


    boolean isThirdParty = false;
}
