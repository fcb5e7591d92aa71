/*
 * Pay-history entries are read through Gson under the field names subject, created and trend, and
 * also serve as rows of a two-kind list. processing() walks a page of new entries, marks each one
 * as an item row and inserts a header row whenever the month changes, so a formatted
 * year-and-month header sits above each run of same-month entries. Header rows are bare instances
 * that have only pinnedHeaderName and the HEAD type set. getItemType tells the list adapter which
 * of the two kinds a row is.
 */
package com.renvato.telvavex.pay.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.framework.Model;
import com.telvavex.telvavex_android_framework.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PayHistory extends Model implements MultiItemEntity {

    /**
     * Row kinds returned by getItemType: HEAD for month header rows, ITEM for real entries.
     */
    public static class Type {
        public static final int HEAD = 0;
        public static final int ITEM = 1;
    }

    public class GoodsInfo extends Model {
        public Integer id;
        public String token;
        public String type;
    }

    public GoodsInfo goodsInfo;

    @SerializedName("subject")
    public String subject;

    @SerializedName("created")
    public Date date;

    @SerializedName("trend")
    public Float trend;

    /**
     * Starts at 0, which equals Type.HEAD, until setItemType runs.
     */
    int itemType;

    public String pinnedHeaderName;// 头部name

    /**
     * Compares the year and month of this entry's date with the given date in the default
     * calendar. A null argument gives false, and that is how processing forces a header before the
     * first entry when there is no earlier list.
     */
    public boolean isSameMonth(Date date) {
        boolean flag = false;
        if (date != null) {
            Calendar curCalendar = Calendar.getInstance();
            curCalendar.setTime(this.date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int curYear = curCalendar.get(Calendar.YEAR);
            int year = calendar.get(Calendar.YEAR);
            int curMonth = curCalendar.get(Calendar.MONTH);
            int month = calendar.get(Calendar.MONTH);
            flag = (curYear == year && curMonth == month);
        }
        return flag;
    }

    private static PayHistory createPayHistoryHeader(String pinnedHeaderName) {
        PayHistory payHistoryHeader = new PayHistory();
        payHistoryHeader.pinnedHeaderName = pinnedHeaderName;
        payHistoryHeader.setItemType(Type.HEAD);
        return payHistoryHeader;
    }

    /**
     * 处理成有头部的数据
     *
     * @param newPayHistory 最新的
     * @param payHistories  之前的
     */
    public static List<PayHistory> processing(List<PayHistory> newPayHistory, List<PayHistory> payHistories) {
        // Starts from the last entry of the earlier list so that a new page continuing the same
        // month gets no second header. For example, if the earlier list ends in some month and the
        // new page opens in that same month, no header appears until an entry from another month
        // arrives.
        Date headerDate = null;
        if (payHistories == null || payHistories.isEmpty()) {
            headerDate = null;
        } else {
            headerDate = payHistories.get(payHistories.size() - 1).date;
        }

        // The earlier list is only read: it is neither changed nor included in the returned list.
        List<PayHistory> payHistoryList = new ArrayList<>();
        for (int i = 0; i < newPayHistory.size(); i++) {
            PayHistory item = newPayHistory.get(i);
            item.setItemType(Type.ITEM);
            // Each entry is compared with the date of the last header, not with the previous
            // entry, so entries must arrive grouped by month. A page in the month order A, B, A
            // yields three headers.
            if (!item.isSameMonth(headerDate)) {
                headerDate = item.date;
                String format = DateUtils.formatDateString(headerDate, "yyyy年M月");
                PayHistory payHistoryHeader = createPayHistoryHeader(format);
                payHistoryList.add(payHistoryHeader);
            }
            payHistoryList.add(item);
        }
        return payHistoryList;
    }

    private void setItemType(int type) {
        this.itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
