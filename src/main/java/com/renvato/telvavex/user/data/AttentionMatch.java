/*
 * Gson model of one followed match and the user's pick on it, plus methods that render that pick
 * as Chinese display text. getChoiceType turns the play code into a label, while getChoiceDetail
 * walks the choice_detail JSON object, passes each key with choiceType to changeKeyToSelectType
 * and puts the value on the following line. Codes that are not recognised produce null labels.
 */
package com.renvato.telvavex.user.data;

import com.renvato.telvavex.framework.Model;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.Set;

public class AttentionMatch extends Model {
    public int id;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("data_id")
    public int dataId;
    @SerializedName("choice_type")
    public String choiceType;
    @SerializedName("a_cn_abbr")
    public String awayTeamName;
    @SerializedName("h_cn_abbr")
    public String homeTeamName;
    public boolean isCheck;
    public String num;
    /**
     * Kept as a raw JsonElement because its keys vary with choiceType; getChoiceDetail requires it
     * to be a JSON object.
     */
    @SerializedName("choice_detail")
    public JsonElement choiceDetail;
    @SerializedName("final_result")
    public String finalResult;
    @SerializedName("is_right")
    public int isRight;

    /**
     * Returns null for any code outside the five listed; the "hhad" label contains a line break so
     * it wraps onto two lines.
     */
    public String getChoiceType() {
        return choiceType.equals("had") ? "胜平负"
                : choiceType.equals("hhad") ? "让球\n胜平负"
                : choiceType.equals("crs") ? "比分"
                : choiceType.equals("ttg") ? "总进球"
                : choiceType.equals("hafu") ? "半全场"
                : null;
    }

    /**
     * 投注详情
     */
    public String getChoiceDetail() {
        // Example: choiceType "ttg" with choice_detail {"s2":"3.10","s3":"3.50"} yields
        // "2球\n3.10\n3球\n3.50". toString() of a JSON string keeps its quotes, which the replace
        // strips, and the counter i adds a separator after every entry except the last. A key with
        // no mapping prints as "null", because String.format writes a null argument that way.
        StringBuilder sb = new StringBuilder();
        // choiceDetail是个JsonElement
        Set<Map.Entry<String, JsonElement>> entrySet = choiceDetail.getAsJsonObject().entrySet();
        int i = 0;
        for (Map.Entry<String, JsonElement> e : entrySet) {
            sb.append(String.format("%s\n%s", changeKeyToSelectType(choiceType, e.getKey()),
                    e.getValue().toString().replace("\"", "")));
            if (i != entrySet.size() - 1) {
                sb.append("\n");
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * Tests each type block in turn and returns null when the type or the key is not listed. For
     * "crs", the first two digits after "n_" become the left score and the last two the right, so
     * "n_0102" becomes "1:2".
     */
    public String changeKeyToSelectType(String type, String key) {
        if (type.equals("had")) {
            if (key.equals("h")) return "主胜";
            if (key.equals("d")) return "主平";
            if (key.equals("a")) return "主负";
        }
        if (type.equals("hhad")) {
            if (key.equals("h")) return "让球胜";
            if (key.equals("d")) return "让球平";
            if (key.equals("a")) return "让球负";
        }
        if (type.equals("crs")) {
            if (key.equals("h")) return "胜其他";
            if (key.equals("d")) return "平其他";
            if (key.equals("a")) return "负其他";
            if (key.equals("n_0000")) return "0:0";
            if (key.equals("n_0001")) return "0:1";
            if (key.equals("n_0002")) return "0:2";
            if (key.equals("n_0003")) return "0:3";
            if (key.equals("n_0004")) return "0:4";
            if (key.equals("n_0005")) return "0:5";
            if (key.equals("n_0100")) return "1:0";
            if (key.equals("n_0200")) return "2:0";
            if (key.equals("n_0300")) return "3:0";
            if (key.equals("n_0400")) return "4:0";
            if (key.equals("n_0500")) return "5:0";
            if (key.equals("n_0101")) return "1:1";
            if (key.equals("n_0102")) return "1:2";
            if (key.equals("n_0103")) return "1:3";
            if (key.equals("n_0104")) return "1:4";
            if (key.equals("n_0105")) return "1:5";
            if (key.equals("n_0201")) return "2:1";
            if (key.equals("n_0202")) return "2:2";
            if (key.equals("n_0203")) return "2:3";
            if (key.equals("n_0204")) return "2:4";
            if (key.equals("n_0205")) return "2:5";
            if (key.equals("n_0301")) return "3:1";
            if (key.equals("n_0302")) return "3:2";
            if (key.equals("n_0303")) return "3:3";
            if (key.equals("n_0401")) return "4:1";
            if (key.equals("n_0402")) return "4:2";
            if (key.equals("n_0501")) return "5:1";
            if (key.equals("n_0502")) return "5:2";
        }
        if (type.equals("ttg")) {
            if (key.equals("s0")) return "0球";
            if (key.equals("s1")) return "1球";
            if (key.equals("s2")) return "2球";
            if (key.equals("s3")) return "3球";
            if (key.equals("s4")) return "4球";
            if (key.equals("s5")) return "5球";
            if (key.equals("s6")) return "6球";
            if (key.equals("s7")) return "7+";
        }
        // Each key's first and second letters map in order to 胜, 平 or 负, e.g. "da" gives "平负".
        if (type.equals("hafu")) {
            if (key.equals("hh")) return "胜胜";
            if (key.equals("hd")) return "胜平";
            if (key.equals("ha")) return "胜负";
            if (key.equals("dh")) return "平胜";
            if (key.equals("dd")) return "平平";
            if (key.equals("da")) return "平负";
            if (key.equals("ah")) return "负胜";
            if (key.equals("ad")) return "负平";
            if (key.equals("aa")) return "负负";
        }
        return null;
    }

    public class ChoiceDetail {
        public String hd;
        public String ah;
    }
}
