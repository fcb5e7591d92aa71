/*
 * Renders Category items in a multi-type RecyclerView list. onCreateViewHolder inflates the
 * item_category row and caches its title TextView in a ViewHolder. onBindViewHolder casts the
 * generic holder and item, then writes the category title into that TextView.
 */
package com.renvato.telvavex.home.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.home.entity.Category;

import me.drakeet.multitype.ItemViewBinder;

public class CategoryViewProvider extends ItemViewBinder {
	@Override
	protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
		// The casts hold only when this binder is registered for Category items and its holders
		// come from its own onCreateViewHolder.
		bindCategory((ViewHolder) holder, (Category) item);
	}

	@NonNull
	@Override
	protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return createViewHolder(inflater, parent);
	}

	@NonNull
	protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_category, parent, false);
		return new ViewHolder(root);
	}

	protected void bindCategory(@NonNull ViewHolder holder, @NonNull Category category) {
		holder.category.setText(category.title);
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@NonNull
		private final TextView category;

		ViewHolder(@NonNull View itemView) {
			super(itemView);
			category = (TextView) itemView.findViewById(R.id.category_title);
		}
	}
}
