/*
 * Hosts either a login screen or the user screen in its R.id.root container, chosen by whether a
 * current user exists. onResume compares that with sessionState, which is -1 before the first
 * check, 1 while login is shown and 0 while the user screen is shown, and it replaces the child
 * fragment only when the state changes. Repeated resumes therefore do not re-run the slide
 * animation. An UpdateUserEvent with type 0 repeats the same check, so a login or logout swaps the
 * screen without waiting for a resume.
 */
package com.renvato.telvavex.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseFragment;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.user.event.UpdateUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserHomeFragment extends BaseFragment
{
    Fragment userFragment, loginFragment;
    int sessionState = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.activity_multi_step, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (User.getCurrentUser() == null)
        {
            // commitAllowingStateLoss lets the swap go ahead even if it runs after the host's
            // state was saved, as can happen when the event handler calls onResume; such a
            // transaction can be lost when state is restored.
            if (sessionState != 1)
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
                        .replace(R.id.root, getLoginFragment()).commitAllowingStateLoss();
            sessionState = 1;
        } else
        {
            if (sessionState != 0)
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
                        .replace(R.id.root, getUserFragment()).commitAllowingStateLoss();
            sessionState = 0;
        }
    }

    @Override
    public String getStatisticsName()
    {
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode, EventBus delivers on the posting thread, so the fragment transaction in
     * onResume runs on whichever thread posted the event.
     */
    @Subscribe
    public void onEvent(UpdateUserEvent event)
    {
        if (event.type == 0)
        {
            onResume();
        }
    }

    public Fragment getUserFragment()
    {
        // A new UserFragment is created whenever the field is null, and the same pattern applies
        // to LoginFragment below.
        return userFragment == null ? new UserFragment() : userFragment;
    }

    public Fragment getLoginFragment()
    {
        return loginFragment == null ? new LoginFragment() : loginFragment;
    }
}
