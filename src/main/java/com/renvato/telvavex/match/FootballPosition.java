/*
 * Draws two teams' starting lineups on a pitch. The layout sizes itself to the court drawable's
 * aspect ratio. setData then turns each player's position group and lane into pixel margins and
 * adds one FootballPlayer marker per player. Home markers are placed from the left with lanes as
 * given, while away markers are anchored to the right with lanes mirrored. setData reads mWidth
 * and mHeight, so it must run after measuring, and repeated calls add further markers.
 */
package com.renvato.telvavex.match;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvato.telvavex.R;
import com.renvato.telvavex.match.entity.result.LineupResult;
import com.renvato.telvavex.ui.RadiusTextView;

public class FootballPosition extends RelativeLayout {

    Context context;
    private int mWidth;
    private int mHeight;
    private Paint mPaint;
    private Bitmap mBitmap;
    private Drawable mBackground;

    /**
     * These hold 27dp and 32dp in px, converted when the instance is created.
     */
    public final int MARGIN_RIGHT = dpToPx(5)+dpToPx(22);
    public final int MARGIN_TOP = dpToPx(10)+dpToPx(22);

    public FootballPosition(Context context) {
        this(context,null);
    }

    public FootballPosition(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mBackground = this.context.getResources().getDrawable(R.drawable.bg_court);
        mPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the court drawable's aspect ratio and ignores the height spec. A 400x600
        // drawable at width 1080 gives 1080*600/400 = 1620. The drawable needs a positive
        // intrinsic width.
        mHeight = mWidth * mBackground.getIntrinsicHeight() / mBackground.getIntrinsicWidth();
        setMeasuredDimension(mWidth, mHeight);
    }


    /**
     * Maps the position groups GK through A onto 0 to 6. An unknown code falls to 0 like GK, and
     * null throws from the string switch.
     */
    int rowIndex(String positionGroup) {
        int positionRow = 0;
        switch (positionGroup) {
            case "GK":
                positionRow = 0;
                break;
            case "D1":
                positionRow = 1;
                break;
            case "D2":
                positionRow = 2;
                break;
            case "DM":
                positionRow = 3;
                break;
            case "M":
                positionRow = 4;
                break;
            case "AM":
                positionRow = 5;
                break;
            case "A":
                positionRow = 6;
                break;
        }
        return positionRow;
    }

    /**
     * Maps lanes L, CL, C, CR and R onto 0 to 4. An unknown value gives 0 like L, and null throws
     * from the string switch.
     */
    int columnIndex(String positionTeam) {
        int positionColumn = 0;
        switch (positionTeam) {
            case "L":
                positionColumn = 0;
                break;
            case "CL":
                positionColumn = 1;
                break;
            case "C":
                positionColumn = 2;
                break;
            case "CR":
                positionColumn = 3;
                break;
            case "R":
                positionColumn = 4;
                break;
        }
        return positionColumn;
    }


    /**
     * Flips a lane index across the center: 0 and 4 swap, 1 and 3 swap, and 2 stays 2.
     */
    int mirrorIndex(int index) {
        return 4 - index;
    }


    public void setData(LineupResult.LineupsInfo currentLineupsInfo, LineupResult.LineupsInfo vsLineupsInfo) {


        int w = mWidth / 2;

        // This top margin vertically centers a 22dp marker. Lane C (2) lands here, and each lane
        // step moves the marker up or down by marginTop.
        int y = mHeight / 2 - dpToPx(22) / 2;

        // Vertical step between lanes. The height left after seven marker heights is split into
        // four gaps, and one marker height is added. With mHeight 1620 and 44px per 22dp,
        // (1620-88-220)/4+44 = 372.
        int marginTop = (mHeight - dpToPx(22) * 2 - dpToPx(22) * 5) / 4 + dpToPx(22);
        // Horizontal step between groups within half the width. The space left after seven markers
        // and 11dp is split over six gaps, and one marker is added. With w 540, (540-308-22)/6+44
        // = 79.
        int marginRight = (w - dpToPx(22) * 7 - dpToPx(11)) / 6 + dpToPx(22);

        for (int i = 0; i < currentLineupsInfo.lineups.size(); i++) {
            LineupResult.Player player = currentLineupsInfo.lineups.get(i);

            // Bench players and players without a positionX get no marker.
            if ("lineups_bench".equals(player.eventType)){
                continue;
            }

            if (TextUtils.isEmpty(player.positionX)){
                continue;
            }
            FootballPlayer footballPlayer = new FootballPlayer(getContext(), true);
            // The left margin is the group index times the step, less a fraction of a step from
            // getOfferX. The top margin moves from center by the lane's distance from C. With the
            // numbers above, D2 in lane CL gets left 158-7 = 151 and top -372+788 = 416.
            footballPlayer.setLeftAndTopMargin(rowIndex(player.positionX) * marginRight - (int) (getOfferX(player.positionX) * marginRight), (columnIndex(player.positionY) - 2) * marginTop + y);
            footballPlayer.setText(player.shirtnumber);
            addView(footballPlayer);
        }

        for (int i = 0; i < vsLineupsInfo.lineups.size(); i++) {
            LineupResult.Player player = vsLineupsInfo.lineups.get(i);
            if ("lineups_bench".equals(player.eventType)){
                continue;
            }
            if (TextUtils.isEmpty(player.positionX)){
                continue;
            }
            FootballPlayer footballPlayer = new FootballPlayer(getContext(), false);
            // Uses the same distances measured from the right edge, with the lane mirrored. Lane
            // CL (1) therefore draws at index 3, one step below center.
            footballPlayer.setRightAndTopMargin(rowIndex(player.positionX) * marginRight  - (int) (getOfferX(player.positionX) * marginRight), (mirrorIndex(columnIndex(player.positionY)) - 2) * marginTop + y);
            footballPlayer.setText(player.shirtnumber);
            addView(footballPlayer);
        }


    }


    /**
     * Gives the fraction of a horizontal step that pulls a group back toward its anchoring edge:
     * 0.1 for D2, DM and M, 0.3 for AM, and 0 otherwise, including unknown codes.
     */
    private double getOfferX(String positionX) {
        double offer = 0;
        switch (positionX) {
            case "GK":
                break;
            case "D1":
                break;
            case "D2":
                offer = 0.1;
                break;
            case "DM":
                offer = 0.1;
                break;
            case "M":
                offer = 0.1;
                break;
            case "AM":
                offer = 0.3;
                break;
            case "A":
                break;
        }
        return offer;
    }


    /**
     * Uses the same density-bucket conversion as FootballPlayer.dpToPx.
     */
    public int dpToPx(int dps) {
        return Math.round(getContext().getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT * dps);
    }

    /**
     * Sets the label's top margin to 31dp less than the pitch height. This is meaningful only
     * after measuring, and the label must carry RelativeLayout params.
     */
    public void changePosition(RadiusTextView tvPosition){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvPosition.getLayoutParams();
        layoutParams.topMargin = mHeight - dpToPx(31);
        tvPosition.setLayoutParams(layoutParams);
    }
}
