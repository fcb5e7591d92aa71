/*
 * Splits a list into fixed-size pages and shows each page as a RecyclerView inside this ViewPager,
 * with a dot indicator. setup stores the adapter class, the items and the page size, and attaches
 * the inner pager adapter. setupIndicator links the indicator. notifyDataSetChanged then builds
 * one RecyclerView per page into pageViews, and the inner adapter serves those pages to the pager.
 * Both setup calls must come before notifyDataSetChanged, because it reads every field they set.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.ui.list.FullyGridLayoutManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ListItemViewPager<T extends BaseRecyclerAdapter> extends ViewPager {
    Class<T> adapterClass;
    List items;
    int pageSize;
    ListItemPagerAdapter pagerAdapter;
    CircleIndicator indicator;

    /**
     * Holds the built pages in page order. Each notifyDataSetChanged clears and refills it, and
     * the inner adapter reads from it.
     */
    List<RecyclerView> pageViews = new ArrayList<>();

    public ListItemViewPager(Context context) {
        super(context);
    }

    public ListItemViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Class<T> adapterClass, List items, int pageSize) {
        this.adapterClass = adapterClass;
        this.items = items;
        this.pageSize = pageSize;
        pagerAdapter = new ListItemPagerAdapter();
        setAdapter(pagerAdapter);
    }

    public void setupIndicator(CircleIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewPager(this);
    }

    public void notifyDataSetChanged() {
        pageViews.clear();
        // Rounds up so that a partial last page gets its own view: 12 items with pageSize 5 give
        // ceil(2.4) = 3 pages. pageSize must be positive.
        int pCount = (int) Math.ceil(1.0 * items.size() / pageSize);
        for (int i = 0; i < pCount; i++) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
            recyclerView.setLayoutParams(layoutParams);
            FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),5,GridLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(manager);
            try {
                // The adapter class must declare a public (Context, List) constructor. The adapter
                // is created with a null list and filled on the next line.
                Constructor c = adapterClass.getConstructor(Context.class, List.class);
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) c.newInstance(getContext(),null);
                // The end index is clamped to the list size, so 12 items with pageSize 5 give the
                // ranges [0,5), [5,10) and [10,12). subList returns a view over items, not a copy.
                adapter.setNewData(items.subList(i * pageSize, (i + 1) * pageSize >= items.size() ? items.size() : (i + 1) * pageSize));
                recyclerView.setAdapter(adapter);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // The page is added even when creating the adapter threw, so that page has no adapter.
            pageViews.add(recyclerView);
        }
        pagerAdapter.notifyDataSetChanged();
        // Hides the indicator when the list is empty.
        indicator.setVisibility(items.isEmpty()?GONE:VISIBLE);
    }

    class ListItemPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself serves as the key object, which is why isViewFromObject
            // compares by identity.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Views dropped by the last rebuild are no longer in pageViews. POSITION_NONE makes
            // the pager remove them and request the new pages.
            int index = pageViews.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }
    }
}
