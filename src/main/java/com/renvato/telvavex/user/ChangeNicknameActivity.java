package com.renvato.telvavex.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;
import com.renvato.telvavex.model.User;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 * The server has no nickname call, so the nickname is kept on this device with the user. The new
 * name is posted on the EventBus as a String: the account screen shows it and the user page
 * reloads.
 */
public class ChangeNicknameActivity extends BaseActivity {

    public static final int MAX_LENGTH = 12;

    private EditText etNickname;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ChangeNicknameActivity.class));
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_change_nickname);
        setTitle("修改昵称");
        setHomeUpEnabled(true);

        etNickname = (EditText) findViewById(R.id.et_nickname);
        Button btnSave = (Button) findViewById(R.id.btn_save);
        if (savedInstanceState == null) {
            etNickname.setText(User.getCurrentUser().getNickname());
            etNickname.setSelection(etNickname.getText().length());
        }
        btnSave.setOnClickListener(v -> save());
    }

    private void save() {
        String nickname = etNickname.getText().toString().trim();
        if (nickname.length() > MAX_LENGTH) {
            showToast("昵称不能超过" + MAX_LENGTH + "个字");
            return;
        }
        User.getCurrentUser().saveNickname(nickname);
        EventBus.getDefault().post(nickname);
        finish();
    }
}
