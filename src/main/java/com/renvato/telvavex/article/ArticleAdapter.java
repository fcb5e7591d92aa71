/*
 * Binds Article items to the item_article row layout: image, title, date, read count, top flags, a
 * status or type tag, and price views, and opens the detail screen on tap. Colours are resolved
 * once in the constructors and reused for every row. The optional tag string decides whether the
 * type text is shown when an article has no status, and the padding flag strips horizontal padding
 * from each created row.
 */
package com.renvato.telvavex.article;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvato.telvavex.R;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.framework.BaseRecyclerAdapter;
import com.renvato.telvavex.pay.PriceViewHolder;
import com.telvavex.telvavex_android_framework.utils.DateUtils;

import java.util.List;

public class ArticleAdapter extends BaseRecyclerAdapter<Article> {

    /**
     * Set only through the three-argument boolean constructor; when true, getItemView removes left
     * and right padding.
     */
    private boolean zeroHorizontalPaddingFlag;
    /**
     * Stays null unless the String constructor is used; only the exact value "" enables showing
     * the plain type when status is empty.
     */
    private String mTag;
    int recommendColor;
    int essenceColor;
    int greyColor;

    /**
     * Resolves the three tag colours up front so bindArticle never looks them up per row.
     */
    public ArticleAdapter(Context context, List<Article> data) {
        super(context, data);
        recommendColor = context.getResources().getColor(R.color.article_recommend);
        essenceColor = context.getResources().getColor(R.color.article_essence);
        greyColor = context.getResources().getColor(R.color.Grey_FF696969);
    }


    /**
     * Repeats the colour lookups instead of chaining, then stores the tag that bindArticle
     * compares with "".
     */
    public ArticleAdapter(Context context, List<Article> data, String tag) {
        super(context, data);
        recommendColor = context.getResources().getColor(R.color.article_recommend);
        essenceColor = context.getResources().getColor(R.color.article_essence);
        greyColor = context.getResources().getColor(R.color.Grey_FF696969);
        mTag = tag;
    }

    /**
     * Chains to the two-argument constructor, so mTag remains null here.
     */
    public ArticleAdapter(Context context, List<Article> data, boolean zeroHorizontalPaddingFlag) {
        this(context, data);
        this.zeroHorizontalPaddingFlag = zeroHorizontalPaddingFlag;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_article;
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        View itemView = super.getItemView(position, parent);
        // Only left and right padding are zeroed; top and bottom keep the layout's values.
        if (zeroHorizontalPaddingFlag) {
            itemView.setPadding(0, itemView.getPaddingTop(), 0, itemView.getPaddingBottom());
        }

        return itemView;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Article article) {
        bindArticle(baseViewHolder, article);
    }

    protected void bindArticle(BaseViewHolder holder, final Article article) {


        Glide.with(holder.convertView.getContext())
                .load(article.picUrl)
                .centerCrop()
                .into((ImageView) holder.getView(R.id.img));
        // A tag of "不中包退" prefixes the title with that label in red through Html.fromHtml; any
        // other or empty tag shows the plain title.
        if (!TextUtils.isEmpty(article.tag)) {
            if (article.tag.equals("不中包退")) {
                holder.setText(R.id.tv_title, Html.fromHtml("<font color='#DE553F'>" + "[不中包退] " + "</font>" + article.title));
            } else {
                holder.setText(R.id.tv_title, article.title);
            }
        } else {
            holder.setText(R.id.tv_title, article.title);
        }
        // Month and day without leading zeros, for example March 5 renders as "3月5日".
        holder.setText(R.id.tv_time, DateUtils.formatDateString(article.publishDate, "M月d日"));
        holder.setText(R.id.tv_read, "阅读" + String.format("%d", article.hits));
        // Both top markers show only when isTop equals 2; any other value hides them.
        holder.setVisible(R.id.iv_isTopFlag, article.isTop == 2);
        holder.setVisible(R.id.isTopFlag, article.isTop == 2);

        TextView tvType = (TextView) holder.getView(R.id.tv_type);

        // Three cases: tag "" shows status if present, else the type in grey without background;
        // any other tag (including null) shows status if present, else hides the tag and its
        // divider. status must be non-null because isEmpty is called on it.
        if ("".equals(mTag)) {
            setTagVisibility(tvType, holder.getView(R.id.divider), true);
            if (!article.status.isEmpty()) {
                setTagAsStatus(tvType, article);
            } else {
                tvType.setTextColor(greyColor);
                tvType.setBackgroundDrawable(null);
                tvType.setText(article.type);
            }
        } else if (!article.status.isEmpty()) {
            setTagVisibility(tvType, holder.getView(R.id.divider), true);
            setTagAsStatus(tvType, article);
        } else {
            setTagVisibility(tvType, holder.getView(R.id.divider), false);
        }

        // 已读文章的标题设为选中状态
        holder.getView(R.id.tv_title).setSelected(article.isRead());

        // Hands the price, buy tag, isRight flag and buyer count views to PriceViewHolder, which
        // fills them from this article.
        PriceViewHolder.setPriceView(article,
                (TextView) holder.getView(R.id.tv_buy_tag),
                (TextView) holder.getView(R.id.price),
                article.isRight,
                (TextView) holder.getView(R.id.tv_isRight),
                (TextView) holder.getView(R.id.tv_buy_people));

        // Each bind replaces the row's click listener so a recycled row opens the article it
        // currently shows.
        holder.itemView.setOnClickListener(v -> ArticleDetailActivity.start(mContext, article));
    }

    /**
     * Status tags always use the recommend colour on the small red rounded background.
     */
    private void setTagAsStatus(TextView tvType, Article article) {

        tvType.setTextColor(recommendColor);
        tvType.setBackgroundResource(R.drawable.bg_small_round_red);
        tvType.setText(article.status);
    }

    /**
     * The tag and its divider are shown or hidden together so no stray divider remains.
     */
    private void setTagVisibility(TextView tvType, View view, boolean hasStatus) {
        tvType.setVisibility(hasStatus ? View.VISIBLE : View.GONE);
        view.setVisibility(hasStatus ? View.VISIBLE : View.GONE);
    }
}
