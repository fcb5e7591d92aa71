/*
 * Builds the rows for the high and low rank lists from a Board and pushes them to the view. Each
 * method reads six entries from the board, the max ones for the high list and the min ones for the
 * low list. Each entry goes through ProbabilityRank.transformProbabilityRank, and the whole list
 * is sent in one showProbabilityRank call. Rows always come in the same order: three plain
 * outcomes read from the Had odds, then three handicap outcomes read from the Hhad odds. A null
 * board produces no rows and no view call.
 */
package com.renvato.telvavex.review.list.rank;

import com.renvato.telvavex.framework.mvp.presenter.BasePresenterImpl;
import com.renvato.telvavex.review.data.Board;
import com.renvato.telvavex.review.data.Match;
import com.renvato.telvavex.review.data.Odds;
import com.renvato.telvavex.review.data.ProbabilityRank;
import com.renvato.telvavex.review.list.rank.item.ProbabilityRankContract;

import java.util.ArrayList;
import java.util.List;

public class ProbabilityRankPresenter extends BasePresenterImpl<ProbabilityRankContract.View> implements ProbabilityRankContract.Presenter {

    /**
     * The view given here is the one showProbabilityRank is called on later.
     */
    public ProbabilityRankPresenter(ProbabilityRankContract.View view) {
        super(view);
    }

    /**
     * Each block passes the entry, two fixed numbers, a rate, a value and a flag. The first number
     * is 549 for the three plain outcomes and 278 for the three handicap ones. The second number
     * is 159, 529 or 325 in both groups, in the same order, so the plain row and the handicap row
     * for the same outcome share it.
     */
    @Override
    public void getHighProbabilityRank(Board board) {
        // A null board ends the call with no rows built and the view left untouched.
        if (board != null) {
            List<ProbabilityRank> list = new ArrayList<>();

            //主胜
            Match.Entity entity_h = board.getMax_h();
            // With odds present, this outcome's Had rate and value are used and the flag is false.
            // Without odds, both numbers are 0 and the flag is true, so the row is still added and
            // the list keeps all six entries.
            if (entity_h.getOdds() != null) {
                Odds.Had had_h = entity_h.getOdds().getHad();
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_h, 549, 159, had_h.getH_rate(), had_h.getH(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_h, 549, 159, 0, 0, true);
                list.add(rank);
            }
            //平局
            Match.Entity entity_d = board.getMax_d();
            if (entity_d.getOdds() != null) {
                Odds.Had had_d = entity_d.getOdds().getHad();
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_d, 549, 529, had_d.getD_rate(), had_d.getD(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_d, 549, 529, 0, 0, true);
                list.add(rank);
            }
            //客胜
            Match.Entity entity_a = board.getMax_a();
            if (entity_a.getOdds() != null) {
                Odds.Had had_a = entity_a.getOdds().getHad();
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_a, 549, 325, had_a.getA_rate(), had_a.getA(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_a, 549, 325, 0, 0, true);
                list.add(rank);
            }
            //让球-主胜
            Match.Entity entity_hh = board.getMax_hh();
            // Handicap rows read the Hhad block. Each one takes its own rate getter (Hh, Hd or Ha)
            // together with the H, D or A value of that block.
            if (entity_hh.getOdds() != null) {
                Odds.Hhad hhad_h = entity_hh.getOdds().getHhad();
                ProbabilityRank rank = ProbabilityRank.transformProbabilityRank(entity_hh, 278, 159, hhad_h.getHh_rate(), hhad_h.getH(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_hh, 278, 159, 0, 0, true);
                list.add(rank);
            }
            //让球-平局
            Match.Entity entity_hd = board.getMax_hd();
            if (entity_hd.getOdds() != null) {
                Odds.Hhad hhad_d = entity_hd.getOdds().getHhad();
                ProbabilityRank rank = ProbabilityRank.transformProbabilityRank(entity_hd, 278, 529, hhad_d.getHd_rate(), hhad_d.getD(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_hd, 278, 529, 0, 0, true);
                list.add(rank);
            }

            //让球-客胜
            Match.Entity entity_ha = board.getMax_ha();
            if (entity_ha.getOdds() != null) {
                Odds.Hhad hhad_a = entity_ha.getOdds().getHhad();
                ProbabilityRank rank = ProbabilityRank.transformProbabilityRank(entity_ha, 278, 325, hhad_a.getHa_rate(), hhad_a.getA(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_ha, 278, 325, 0, 0, true);
                list.add(rank);
            }

            // The list is delivered only while a view is set; otherwise the built rows are
            // dropped.
            if (view != null) {
                view.showProbabilityRank(list);
            }

        }
    }

    @Override
    public void getLowProbabilityRank(Board board) {
        if (board != null) {
            List<ProbabilityRank> list = new ArrayList<>();

            //主胜
            Match.Entity entity_h = board.getMin_h();
            // Null odds again give a zero-filled row with the flag set rather than a skipped
            // entry.
            if (entity_h.getOdds() != null) {
                Odds.Had had_h = entity_h.getOdds().getHad();
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_h, 549, 159, had_h.getH_rate(), had_h.getH(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_h, 549, 159, 0, 0, true);
                list.add(rank);
            }
            //平局
            Match.Entity entity_d = board.getMin_d();
            if (entity_d.getOdds() != null) {
                Odds.Had had_d = entity_d.getOdds().getHad();
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_d, 549, 529, had_d.getD_rate(), had_d.getD(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_d, 549, 529, 0, 0, true);
                list.add(rank);
            }
            //客胜
            Match.Entity entity_a = board.getMin_a();
            if (entity_a.getOdds() != null) {
                Odds.Had had_a = entity_a.getOdds().getHad();
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_a, 549, 325, had_a.getA_rate(), had_a.getA(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_a, 549, 325, 0, 0, true);
                list.add(rank);
            }
            //让球-主胜
            Match.Entity entity_hh = board.getMin_hh();
            if (entity_hh.getOdds() != null) {
                Odds.Hhad hhad_h = entity_hh.getOdds().getHhad();
                ProbabilityRank rank = ProbabilityRank.transformProbabilityRank(entity_hh, 278, 159, hhad_h.getHh_rate(), hhad_h.getH(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_hh, 278, 159, 0, 0, true);
                list.add(rank);
            }
            //让球-平局
            Match.Entity entity_hd = board.getMin_hd();
            if (entity_hd.getOdds() != null) {
                Odds.Hhad hhad_d = entity_hd.getOdds().getHhad();
                ProbabilityRank rank = ProbabilityRank.transformProbabilityRank(entity_hd, 278, 529, hhad_d.getHd_rate(), hhad_d.getD(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_hd, 278, 529, 0, 0, true);
                list.add(rank);
            }

            //让球-客胜
            Match.Entity entity_ha = board.getMin_ha();
            if (entity_ha.getOdds() != null) {
                Odds.Hhad hhad_a = entity_ha.getOdds().getHhad();
                ProbabilityRank rank = ProbabilityRank.transformProbabilityRank(entity_ha, 278, 325, hhad_a.getHa_rate(), hhad_a.getA(), false);
                list.add(rank);
            } else {
                ProbabilityRank rank = ProbabilityRank
                        .transformProbabilityRank(entity_ha, 278, 325, 0, 0, true);
                list.add(rank);
            }
            // As with the high list, delivery is skipped when no view is set.
            if (view != null) {
                view.showProbabilityRank(list);
            }


        }
    }
}
