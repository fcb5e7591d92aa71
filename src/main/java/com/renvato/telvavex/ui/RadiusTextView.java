/*
 * Builds a TextView background from XML attributes: four GradientDrawables for normal, pressed,
 * selected and disabled share one corner setting and one stroke but differ in fill colour. They
 * are combined into a StateListDrawable that becomes the view's background. The constructor also
 * builds a per-state text ColorStateList, applies it only when one of two text-colour attributes
 * is set, and can re-set the text through Html.fromHtml. All setup happens in the three-argument
 * constructor, which the other two delegate to; setBackground later changes only the normal fill.
 */
package com.renvato.telvavex.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renvato.telvavex.R;

public class RadiusTextView extends TextView {
    /**
     * Fields start at zero, so each getDimension or getColor call that passes a field as its
     * fallback yields zero when the attribute is absent.
     */
    float cornerRadius = 0;
    int backgroundColor = 0;
    int pressedColor = 0;
    int disabledColor = 0;
    float strokeWidth = 0;
    int strokeColor = 0;
    GradientDrawable normalDrawable;
    GradientDrawable pressedDrawable;
    GradientDrawable selectedDrawable;
    GradientDrawable disabledDrawable;
    StateListDrawable stateDrawable = new StateListDrawable();
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    RectF rect = new RectF(0,0,0,0);
    ColorStateList textColorStates;

    public RadiusTextView(Context context) {
        this(context, null, 0);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final int PRESSED_ENABLED = android.R.attr.state_pressed;
        final int SELECTED_ENABLED = android.R.attr.state_selected;
        final int ENABLED = android.R.attr.state_enabled;
        // A negated state id means "state absent" to StateListDrawable and ColorStateList, so this
        // entry matches a view that is not enabled.
        final int DISABLED = -android.R.attr.state_enabled;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RadiusTextView, defStyleAttr, 0);
        try {
            cornerRadius = typedArray.getDimension(1, cornerRadius);
            // The per-corner radii are always read but are used only when the single cornerRadius
            // is zero.
            float topLeftRadius = typedArray.getDimension(4, 0);
            float topRightRadius = typedArray.getDimension(5, 0);
            float bottomLeftRadius = typedArray.getDimension(2, 0);
            float bottomRightRadius = typedArray.getDimension(3, 0);
            backgroundColor = typedArray.getColor(6, backgroundColor);
            pressedColor = typedArray.getColor(8, 0);
            disabledColor = typedArray.getColor(9, 0);
            strokeWidth = typedArray.getDimension(10, strokeWidth);
            strokeColor = typedArray.getColor(11, strokeColor);

            normalDrawable = new GradientDrawable();
            pressedDrawable = new GradientDrawable();
            selectedDrawable = new GradientDrawable();
            disabledDrawable = new GradientDrawable();

            normalDrawable.setCornerRadius(cornerRadius);
            pressedDrawable.setCornerRadius(cornerRadius);
            selectedDrawable.setCornerRadius(cornerRadius);
            disabledDrawable.setCornerRadius(cornerRadius);

            // A non-zero cornerRadius wins; otherwise each drawable gets the per-corner array,
            // ordered top-left, top-right, bottom-right, bottom-left with an x and a y value per
            // corner, so topLeft 8 and the rest 0 rounds only the top-left corner.
            if( cornerRadius == 0 ){

                normalDrawable.setCornerRadii(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                        bottomRightRadius, bottomLeftRadius, bottomLeftRadius });
                pressedDrawable.setCornerRadii(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                        bottomRightRadius, bottomLeftRadius, bottomLeftRadius });
                selectedDrawable.setCornerRadii(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                        bottomRightRadius, bottomLeftRadius, bottomLeftRadius });
                disabledDrawable.setCornerRadii(new float[] { topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius,
                        bottomRightRadius, bottomLeftRadius, bottomLeftRadius });
            }
            normalDrawable.setColor(backgroundColor);
            pressedDrawable.setColor(pressedColor);
            // Selected and pressed both use pressedColor, so a selected view is filled like a
            // pressed one.
            selectedDrawable.setColor(pressedColor);
            disabledDrawable.setColor(disabledColor);
            // The stroke width is truncated to whole pixels, so 1.5 becomes 1.
            normalDrawable.setStroke((int)strokeWidth, strokeColor);
            pressedDrawable.setStroke((int)strokeWidth, strokeColor);
            selectedDrawable.setStroke((int)strokeWidth, strokeColor);
            disabledDrawable.setStroke((int)strokeWidth, strokeColor);

            // With pressedColor left at 0, no pressed entry is added, so a pressed enabled view
            // falls through to the selected or normal entry.
            if (pressedColor != 0) {
                stateDrawable.addState(new int[]{PRESSED_ENABLED}, pressedDrawable);
            }
            // StateListDrawable uses the first entry that matches, so order matters: a disabled
            // view matches DISABLED before SELECTED, and a selected enabled view gets
            // selectedDrawable because that entry comes before ENABLED.
            stateDrawable.addState(new int[]{DISABLED}, disabledDrawable);
            stateDrawable.addState(new int[]{SELECTED_ENABLED}, selectedDrawable);
            stateDrawable.addState(new int[]{ENABLED}, normalDrawable);
            setBackgroundDrawable(stateDrawable);

            // Both text colours fall back to strokeColor, so if only one of the two attributes is
            // set, the other still takes strokeColor once the list is applied.
            final int pressTextColor=typedArray.getColor(12,strokeColor);
            final int disabledTextColor=typedArray.getColor(13,strokeColor);
            textColorStates=new ColorStateList(
                    new int[][]{
                            new int[]{PRESSED_ENABLED},
                            new int[]{SELECTED_ENABLED},
                            new int[]{ENABLED},
                            new int[]{DISABLED}},
                    new int[]{getTextColors().getDefaultColor(),pressTextColor,getTextColors().getDefaultColor(),disabledTextColor}
            );
            // Applied only when the layout sets one of the two text colours.
            if (typedArray.hasValue(12) || typedArray.hasValue(13)) {
                setTextColor(textColorStates);
            }

            // When this flag is set, the string at index 0 is parsed as HTML and replaces the
            // view's current text; a null string leaves the text as it is.
            boolean isHtml = typedArray.getBoolean(14, false);
            if(isHtml) {
                String text = typedArray.getString(0);
                if (text != null) {
                    setText(Html.fromHtml(text));
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws; it must not be
            // read after this.
            typedArray.recycle();
        }

    }

    /**
     * Overloads setBackground with a colour resource id and recolours only normalDrawable, which
     * is already inside stateDrawable; the pressed, selected and disabled fills keep their XML
     * colours.
     */
    public void setBackground(@ColorRes int color){
        normalDrawable.setColor(ContextCompat.getColor(getContext(), color));
    }

}
