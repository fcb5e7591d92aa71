/*
 * Base class for screens that show a series of fragments one at a time in the content area. During
 * onCreate, the subclass fills the list in initFragments by calling addFragment. onCreate then
 * calls nextPage to show the first fragment. nextPage moves forward one index at a time, while
 * showPage jumps to any index that is in range. finishWithResult ends the screen with RESULT_OK.
 */
package com.renvato.telvavex.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.renvato.telvavex.R;
import com.renvato.telvavex.framework.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiStepActivity extends BaseActivity {

    protected List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no page has been shown yet. With three fragments, nextPage shows index 0, then 1,
     * then 2, and later calls do nothing.
     */
    protected int currentPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_step);
        // The list must be filled before nextPage runs; with an empty list nothing is shown.
        initFragments();
        nextPage();
    }

    public List<Fragment> getFragmentList(){
        return fragments;
    }

    protected abstract void initFragments();

    protected void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void nextPage() {
        if (currentPage + 1 < fragments.size()) {
            // Replaces whatever is in android.R.id.content with the same fragment instance each
            // time that index is shown.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
                    .replace(android.R.id.content, fragments.get(++currentPage))
                    .commit();
        }
    }

    void showPage(int page) {
        // A negative index or one past the end is ignored, and currentPage is left as it is.
        if (page >= fragments.size() || page < 0)
            return;
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, android.R.anim.slide_out_right)
                .replace(android.R.id.content, fragments.get(page))
                .commit();
    }

    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

}
