/*
 * Static helpers that fill a PayItem's price, purchase and buyer-count views. The six-argument
 * form shows a price tag or a bought label for items that need paying, and hides the tag
 * otherwise. It also hides the first view and the hit/miss label, and shows the buyer count unless
 * the item is free and unbought. The four-argument form picks price text or a bought label from
 * purchase and login state, tints the icon, hides the buyer count and narrows the icon when it is
 * hidden.
 */
package com.renvato.telvavex.pay;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvato.telvavex.R;
import com.renvato.telvavex.model.User;
import com.renvato.telvavex.utils.ScreenUtils;

/**
 * 商品价格显示的标签.
 */
public class PriceViewHolder {

    public static void setPriceView(PayItem result,
            TextView view,
            TextView priceView,
            int correctState, // 命中状态, 1: 命中
            TextView correctView,
            TextView buyCountView
    ) {
        // Items that need paying always show the tag, and its enabled state follows isBuy.
        if (result.isNeedPay()) {
            if (result.isBuy()) {
                showTag(true, result, priceView, correctState, correctView);
            } else {
                showTag(true, result, priceView, correctState, correctView);
            }
            priceView.setEnabled(result.isBuy());
        } else {
            showTag(false, result, priceView, correctState, correctView);
        }
        view.setVisibility(View.INVISIBLE);

        // The buyer count is hidden only when the item is both free and not bought.
        int buyCountVisibility = !result.isNeedPay() && !result.isBuy() ? View.INVISIBLE : View.VISIBLE;
        buyCountView.setText(String.format("%d人购买", result.getBuyNum()));
        buyCountView.setVisibility(buyCountVisibility);
    }

    private static void showTag(boolean show, PayItem result, TextView priceView, int correctState,
            TextView correctView) {
        // A hidden tag gets empty text, a bought item reads 已购买, and an unbought one shows the
        // price rounded half up, so 12.5 becomes 13点券.
        priceView.setText(show ? result.isBuy() ? "已购买" : String.format("%.0f点券", result.getPrice()) : "");
        priceView.setBackgroundResource(result.isBuy() ? R.color.Grey_FF999999 : R.color.colorPrimary);
        priceView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        isShowRightView(false, correctState, correctView);
    }

    /**
     * Shows 命中 or 未中 only when isShow is true and correctState is 0 or more, with 1 meaning a hit;
     * otherwise the label is hidden.
     */
    private static void isShowRightView(boolean isShow, int correctState, TextView correctView) {
        if (isShow && correctState > -1) {
            boolean myGuessRightAnser = correctState == 1;
            correctView.setText(myGuessRightAnser ? "命中" : "未中");
            correctView.setVisibility(View.VISIBLE);
            correctView.setBackgroundResource(
                    myGuessRightAnser ? R.color.author_shoot : R.color.author_not_shoot);
        } else {
            correctView.setVisibility(View.INVISIBLE);
        }
    }

    public static void setPriceView(PayItem result, TextView priceTextView,
            ImageView priceImageView, TextView buyerCounTextView) {
        Context context = priceImageView.getContext();
        // A signed-out user sees the price even for a bought item. The 已购买 branch leaves the
        // view's visibility as it was.
        if (!result.isBuy() || User.getCurrentUser() == null) {
            priceTextView.setVisibility(View.VISIBLE);
            priceTextView.setText(String.format("%.0f点卷", result.getPrice()));
        } else {
            priceTextView.setText("已购买");
        }
        priceTextView.setEnabled(result.isBuy());

        // The has_pay tint needs both a purchase and a signed-in user; every other case gets
        // need_pay.
        if (result.isBuy() && User.getCurrentUser() != null) {
            priceImageView.setColorFilter(priceImageView.getContext()
                    .getResources()
                    .getColor(R.color.has_pay));
        } else {
            priceImageView.setColorFilter(priceImageView.getContext()
                    .getResources()
                    .getColor(R.color.need_pay));
        }

        buyerCounTextView.setText(String.format("%d人购买", result.getBuyNum()));

        // The icon hides only for a free, unbought item; the buyer count below is hidden in every
        // case.
        final int visibility =
                !result.isNeedPay() && !result.isBuy() ? View.INVISIBLE : View.VISIBLE;
        priceImageView.setVisibility(visibility);
        buyerCounTextView.setVisibility(View.INVISIBLE);

        // 图标隐藏时宽度收窄
        if (visibility == View.INVISIBLE) {
            priceImageView.getLayoutParams().width =
                    ScreenUtils.dpToPxInt(context, 33);
        } else {
            priceImageView.getLayoutParams().width =
                    ScreenUtils.dpToPxInt(context, 60);
        }
    }
}
