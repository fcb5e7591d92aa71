/*
 * Static helpers that sort a list of experts in place, largest first, either by rank or by
 * last-three-day profit rate, then keep the positive values among the first four.
 */
package com.renvato.telvavex.expert.rank;

import com.renvato.telvavex.home.entity.Expert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExpertRankManager {

    public static List<Expert> getTopHit(List<Expert> originList) {
        List<Expert> list = sortByHit(originList);
        // sortByHit reorders the caller's list in place; subList is only a view over it, but the
        // kept entries are copied into a new list.
        List<Expert> before = list.subList(0, Math.min(4, list.size()));
        List<Expert> last3D = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            // Example: ranks 9, 0, 5 sort to 9, 5, 0; all three fall within the first four, and
            // only 9 and 5 are kept. An empty list gives an empty result.
            if (before.get(i).getRank() > 0) {
                last3D.add(before.get(i));
            }
        }
        return last3D;
    }

    public static List<Expert> sortByHit(List<Expert> originList) {
        Collections.sort(originList, (o1, o2) -> {
            // A positive difference returns -1, which places o1 first, so higher ranks come
            // earlier.
            int result = o1.getRank() - o2.getRank();
            //从大到小
            if (result > 0)
                return -1;
            else if (result < 0)
                return 1;
            else
                return 0;
        });
        return originList;
    }

    public static List<Expert> getTopRate(List<Expert> originList) {
        List<Expert> list = sortByGain(originList);
        List<Expert> before = list.subList(0, Math.min(4, list.size()));
        List<Expert> last3D = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            if (before.get(i).getLast3D_profit_rate() > 0) {
                last3D.add(before.get(i));
            }
        }
        return last3D;
    }

    public static List<Expert> sortByGain(List<Expert> originList) {
        Collections.sort(originList, (o1, o2) -> {
            // Only the sign of the float difference is used, so a gap as small as 0.3 still orders
            // the two experts.
            float result = o1.getLast3D_profit_rate() - o2.getLast3D_profit_rate();
            //从大到小
            if (result > 0)
                return -1;
            else if (result < 0)
                return 1;
            else
                return 0;
        });
        return originList;
    }

}
