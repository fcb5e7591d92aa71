/*
 * Second registration step: it takes a password and its confirmation, validates them with
 * Saripaar, hashes both with MD5 and posts them with a verify token to the register endpoint. The
 * token arrives separately through onEvent and waits in verifyToken until submit. A tap on submit
 * calls validator.validate(), which reports back through onValidationSucceeded or
 * onValidationFailed. The validator is created in onActivityCreated, so submit depends on that
 * having run. On success the returned user becomes the current user, the activity finishes and an
 * UpdateUserEvent is posted.
 */
package com.renvato.telvavex.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.network.Network;
import com.renvato.telvavex.user.data.UserResult;
import com.renvato.telvavex.user.event.UpdateUserEvent;
import com.renvato.telvavex.utils.EncryptUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Password;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment2 extends BaseFragment implements Validator.ValidationListener {

    /**
     * Set from the "thirdParty" argument in onActivityCreated; it stays false when the fragment
     * has no arguments.
     */
    private boolean isThirdParty;

    @Password
    @Bind(R.id.et_password1)
    EditText etPassword1;
    @ConfirmPassword
    @Bind(R.id.et_password2)
    EditText etPassword2;
    @Bind(R.id.btn_submit)
    Button submit;

    private Validator validator;


    /**
     * The flag goes into the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated.
     */
    public static RegisterFragment2 newInstance(boolean thirdParty) {
        Bundle args = new Bundle();
        args.putBoolean("thirdParty", thirdParty);
        RegisterFragment2 fragment = new RegisterFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.include_register_2, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            isThirdParty = getArguments().getBoolean("thirdParty", false);
        }
        // The validator scans this fragment's annotated fields, and the listener sends its result
        // back to the two callbacks below.
        validator = new Validator(this);
        validator.setValidationListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, through the binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public String getStatisticsName() {
        return "注册2";
    }


    @OnClick(R.id.btn_submit)
    void submit() {
        validator.validate();
    }

    /**
     * Holds the last token passed to onEvent. Until then it is null, and it goes into the request
     * as it is.
     */
    String verifyToken;

    @Override
    public void onValidationSucceeded() {

        // Each field is hashed separately, so the request carries two digests that match only when
        // the typed passwords match.
        String password1 = EncryptUtils.getMD5(etPassword1.getText().toString());
        String password2 = EncryptUtils.getMD5(etPassword2.getText().toString());

        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("verify_token", verifyToken);
        hashMap.put("password1", password1);
        hashMap.put("password2", password2);

        // Disabled while the request runs so it is not sent twice. The error path enables it
        // again; the success path finishes the activity instead.
        submit.setEnabled(false);
        // The request runs on the io scheduler and its callbacks run on the main thread, because
        // they touch views and show toasts.
        addSubscription(Network.getTelvaVexApi()
                .register(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userData -> {
                    User.changeCurrentUser(userData.data);
                    Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                    EventBus.getDefault().post(new UpdateUserEvent());
                }, throwable -> {
                    LogUtils.e(throwable);
                    showError(throwable);
                    submit.setEnabled(true);
                }));
    }

    /**
     * A later call replaces the stored token, so the most recent one is used at submit.
     */
    public void onEvent(String token) {
        verifyToken = token;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each EditText error is shown inline and takes focus in turn, so focus ends on the last
        // failing field in the list; errors on other views become long toasts.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setError(message);
                view.requestFocus();
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
