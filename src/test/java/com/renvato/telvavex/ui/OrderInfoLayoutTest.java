/*
 * Inflates OrderInfoLayout under a plain Application and the app theme, sets its title and info,
 * and checks both texts and the title's colour from the merged resources.
 */
package com.renvato.telvavex.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.renvato.telvavex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build pipeline: a view of the tree inflates its layout from the merged resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderInfoLayoutTest {

    @Test
    public void inflatesItsLayoutAndShowsTitleAndInfo() {
        // Wrapping the context in AppTheme gives the inflated layout the app's theme even though
        // Config swaps in a plain Application.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        OrderInfoLayout layout = new OrderInfoLayout(context);
        layout.setTitle("订单编号");
        layout.setInfo("20261217001");

        TextView title = layout.findViewById(R.id.tv_title);
        TextView info = layout.findViewById(R.id.tv_info);
        assertEquals("订单编号", title.getText().toString());
        assertEquals("20261217001", info.getText().toString());
        // The title's colour must equal the text_gray resource as resolved through the same
        // context.
        assertEquals(ContextCompat.getColor(context, R.color.text_gray), title.getCurrentTextColor());
    }
}
