package com.telvavex.basketballmodule.filter;

import com.telvavex.basketballmodule.data.entity.BasketballMatch;

/**
 * One choice of the match filter screen (a league): its title, whether it is selected, and
 * whether a match belongs to it.
 */
public interface Filter {

    String getTittle();

    boolean isSelected();

    void setSelected(boolean selected);

    /**
     * Back to the default selection.
     */
    void reset();

    boolean isMatch(BasketballMatch match);
}
