/*
 * Renders the MoreMatch entry of a multi-type RecyclerView list as a view_more_match row that
 * shows no item data. Binding only attaches a click handler that hands navigation to the item's
 * gotoMatchFragment.
 */
package com.renvato.telvavex.home.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvato.telvavex.R;
import com.renvato.telvavex.home.entity.MoreMatch;

import me.drakeet.multitype.ItemViewBinder;

public class MoreViewProvider extends ItemViewBinder {
	@Override
	protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
		bindMoreMatch((ViewHolder) holder, (MoreMatch) item);
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return createViewHolder(inflater, parent);
	}

	@NonNull
	protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.view_more_match, parent, false);
		return new ViewHolder(root);
	}

	protected void bindMoreMatch(@NonNull ViewHolder holder, @NonNull MoreMatch moreMatch) {
		// The listener is replaced on each bind, so a recycled row calls the MoreMatch it was last
		// bound to.
		holder.itemView.setOnClickListener(view -> moreMatch.gotoMatchFragment());
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Holds no child views; it only wraps the inflated row.
		 */
		ViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}
}
