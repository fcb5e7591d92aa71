/*
 * Gives an MVP activity the Fragmentation library's fragment-stack navigation by forwarding
 * navigation, animation and back-press calls to one SupportActivityDelegate bound to this
 * activity. The delegate follows the activity's lifecycle: it is created after the superclass in
 * onCreate and onPostCreate, and destroyed before the superclass in onDestroy. Touch events reach
 * the delegate first, and the superclass sees an event only when the delegate does not consume it.
 * Back presses, including the toolbar home button, always go through the delegate. Top-fragment
 * and find lookups skip the delegate and query the support fragment manager directly.
 */
package com.renvato.telvavex.framework.mvp;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenter;
import com.renvato.telvavex.framework.mvp.view.BaseMvpActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseMvpFragmentActivity<T extends BasePresenter> extends BaseMvpActivity<T> implements ISupportActivity{

    /**
     * Built during field initialization with this activity as host, so it exists before onCreate
     * hands it the saved state; being final, every forwarding method shares this one instance.
     */
    protected final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return supportDelegate;
    }

    /**
     * 拓展字段，用于自定义一些特殊行为
     */
    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * Unlike the two-argument form, the caller chooses whether the root transaction joins the back
     * stack and whether it animates.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBack, boolean allowAnim) {
        supportDelegate.loadRootFragment(containerId, toFragment, addToBack, allowAnim);
    }

    /**
     * Puts several root fragments in one container and shows only the one at showPosition; with
     * three fragments and showPosition 1, the second is shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        supportDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        supportDelegate.showHideFragment(showFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        supportDelegate.showHideFragment(showFragment, hideFragment);
    }

    /**
     * 添加Fragment
     */
    public void start(ISupportFragment toFragment) {
        supportDelegate.start(toFragment);
    }

    /**
     * @param launchMode Standard or SingleTop,
     *                   区别就是 SingleTop 不会重复创建已在ST的相同的Fragment
     */
    public void start(ISupportFragment toFragment, int launchMode) {
        supportDelegate.start(toFragment, launchMode);
    }

    /**
     * The requestCode travels with the started fragment so the caller can tell apart results from
     * different starts.
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        supportDelegate.startForResult(toFragment, requestCode);
    }

    /**
     * 仅限于 同一栈内 使用
     */
    public void startWithPop(ISupportFragment toFragment) {
        supportDelegate.startWithPop(toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBack){
        supportDelegate.replaceFragment(toFragment, addToBack);
    }

    /**
     * 出栈
     */
    public void pop() {
        supportDelegate.pop();
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        supportDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    /**
     * The runnable is handed to the delegate so work can run tied to the pop transaction rather
     * than right after this call returns.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        supportDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /**
     * popAnim lets this one pop use a different animation instead of the default.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        supportDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    public void setDefaultFragmentBackground(@DrawableRes int backgroundRes) {
        supportDelegate.setDefaultFragmentBackground(backgroundRes);
    }

    /**
     * 获取设置的全局动画 copy
     *
     * @return FragmentAnimator
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }


    /**
     * 设置Fragment内的全局动画
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * 构建Fragment转场动画
     *
     * @return FragmentAnimator对象
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    /**
     * Reads straight from this activity's support fragment manager via SupportHelper, so fragments
     * held in child managers are not searched.
     */
    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    /**
     * The generic T here shadows the class's presenter type parameter and is bound only to
     * ISupportFragment.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the activity and its fragment manager are already set up
        // when the delegate restores state.
        supportDelegate.onCreate(savedInstanceState);

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        supportDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before super.onDestroy, the reverse of the onCreate order.
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Short-circuit: when the delegate returns true the event is consumed and super never
        // dispatches it; otherwise normal dispatch runs.
        return supportDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * 不建议复写该方法,请使用 {@link #onBackPressedSupport} 代替
     */
    @Override
    final public void onBackPressed() {
        // Final so that no subclass can bypass the delegate, which decides whether a fragment or
        // the activity handles the back press.
        supportDelegate.onBackPressed();
    }

    /**
     * 该方法回调时机为,Activity回退栈内Fragment的数量 小于等于1 时,默认finish Activity
     * 请尽量复写该方法,避免复写onBackPress(),以保证SupportFragment内的onBackPressedSupport()回退事件正常执行
     */
    @Override
    public void onBackPressedSupport() {
        supportDelegate.onBackPressedSupport();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home/up button is treated like a hardware back press, and returning
        // true marks the item as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
