/*
 * Connects an OddsViewHolder to the views of its layout and later releases them. bind looks up
 * each view by its resource id in source through the ButterKnife Finder. The value cells are cast
 * to their declared field types along the way. unbind then sets the same seventeen fields back to
 * null.
 */
package com.renvato.telvavex.match;

import butterknife.ButterKnife;

import com.renvato.telvavex.R;

/**
 * T is bounded to OddsViewHolder so that bind and unbind can assign that class's package-private
 * view fields directly, which works because both classes share a package.
 */
public class OddsViewHolder$$ViewBinder<T extends OddsViewHolder> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source)
	{
		// findRequiredView is the required lookup, and the quoted text names the field when
		// reporting a missing view; container and hit keep the plain View type, so they need no
		// cast.
		target.container = finder.findRequiredView(source, R.id.ticket_odds, "field 'container'");
		// castView turns the found view into the field's declared type: TextView for the name
		// cells, OddsTextView for the value cells. It receives the id and description again for
		// its own error message.
		target.odds1Name = finder.castView(finder.findRequiredView(source, R.id.odds1_name, "field 'odds1Name'"), R.id.odds1_name, "field 'odds1Name'");
		target.odds2Name = finder.castView(finder.findRequiredView(source, R.id.odds2_name, "field 'odds2Name'"), R.id.odds2_name, "field 'odds2Name'");
		target.odds3Name = finder.castView(finder.findRequiredView(source, R.id.odds3_name, "field 'odds3Name'"), R.id.odds3_name, "field 'odds3Name'");
		target.odds4Name = finder.castView(finder.findRequiredView(source, R.id.odds4_name, "field 'odds4Name'"), R.id.odds4_name, "field 'odds4Name'");
		target.odds5Name = finder.castView(finder.findRequiredView(source, R.id.odds5_name, "field 'odds5Name'"), R.id.odds5_name, "field 'odds5Name'");
		target.odds1Value = finder.castView(finder.findRequiredView(source, R.id.odds1_value, "field 'odds1Value'"), R.id.odds1_value, "field 'odds1Value'");
		target.odds2Value = finder.castView(finder.findRequiredView(source, R.id.odds2_value, "field 'odds2Value'"), R.id.odds2_value, "field 'odds2Value'");
		target.odds3Value = finder.castView(finder.findRequiredView(source, R.id.odds3_value, "field 'odds3Value'"), R.id.odds3_value, "field 'odds3Value'");
		target.odds4Value = finder.castView(finder.findRequiredView(source, R.id.odds4_value, "field 'odds4Value'"), R.id.odds4_value, "field 'odds4Value'");
		target.odds5Value = finder.castView(finder.findRequiredView(source, R.id.odds5_value, "field 'odds5Value'"), R.id.odds5_value, "field 'odds5Value'");
		// The _2 ids form the second row of value cells, matched column by column to the first
		// row.
		target.odds1Value2 = finder.castView(finder.findRequiredView(source, R.id.odds1_value_2, "field 'odds1Value2'"), R.id.odds1_value_2, "field 'odds1Value2'");
		target.odds2Value2 = finder.castView(finder.findRequiredView(source, R.id.odds2_value_2, "field 'odds2Value2'"), R.id.odds2_value_2, "field 'odds2Value2'");
		target.odds3Value2 = finder.castView(finder.findRequiredView(source, R.id.odds3_value_2, "field 'odds3Value2'"), R.id.odds3_value_2, "field 'odds3Value2'");
		target.odds4Value2 = finder.castView(finder.findRequiredView(source, R.id.odds4_value_2, "field 'odds4Value2'"), R.id.odds4_value_2, "field 'odds4Value2'");
		target.odds5Value2 = finder.castView(finder.findRequiredView(source, R.id.odds5_value_2, "field 'odds5Value2'"), R.id.odds5_value_2, "field 'odds5Value2'");
		target.hit = finder.findRequiredView(source, R.id.odds_hit, "field 'hit'");
	}

	@Override
	public void unbind(T target)
	{
		// After this runs, any OddsViewHolder method that touches these fields would throw
		// NullPointerException until bind is called again.
		target.container = null;
		target.odds1Name = null;
		target.odds2Name = null;
		target.odds3Name = null;
		target.odds4Name = null;
		target.odds5Name = null;
		target.odds1Value = null;
		target.odds2Value = null;
		target.odds3Value = null;
		target.odds4Value = null;
		target.odds5Value = null;
		target.odds1Value2 = null;
		target.odds2Value2 = null;
		target.odds3Value2 = null;
		target.odds4Value2 = null;
		target.odds5Value2 = null;
		target.hit = null;
	}
}
