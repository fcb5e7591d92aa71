/*
 * Models one match's entry on a bet slip: the match itself, a display number, and a map of the
 * options picked for it, keyed by a position index. Those indexes line up with the football table
 * (0–53) or the basketball table (0–17), which turn a position into a short label. Each picked
 * option is a SelectData carrying its odds and type names. The list adapter reads the holder
 * through getItemType. Screens read it through the rate, count and play-type checks and through
 * the HTML summary builders, which join the options with `<br/>` and colour handicap lines.
 */
package com.example.buyinglottery.lottery.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.buyinglottery.lottery.data.entity.Match;

import java.util.HashMap;
import java.util.Map;

public class LotteryHolder implements MultiItemEntity {
    /**
     * Supplies the handicap and total-points goal lines that the HTML builders append, so it must
     * have hhad, hdc or hilo data for whichever ranges appear in the map.
     */
    private Match match;//所属比赛
    /**
     * Position index to picked option; the key decides which section a selection is rendered in,
     * not the stored playType.
     */
    private Map<Integer,SelectData> selectMap;//选择了哪些
    public String num;

    /**
     * One picked option, pairing the odds with the play and option names shown to the user; pool
     * is only carried, never read in this class.
     */
    public static class SelectData{
        public SelectData() {
        }

        public SelectData(float odds, String playType, String specificType, String pool) {
            this.odds = odds;
            this.playType = playType;
            this.specificType = specificType;
            this.pool = pool;
        }

        public float odds;//赔率
        public String playType;//玩法类型
        public String specificType;//详细玩法
        public String pool;
        public float getOdds() {
            return odds;
        }

        public void setOdds(float odds) {
            this.odds = odds;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getSpecificType() {
            return specificType;
        }

        public void setSpecificType(String specificType) {
            this.specificType = specificType;
        }

        public String getPool() {
            return pool;
        }

        public void setPool(String pool) {
            this.pool = pool;
        }
    }

    /**
     * Football positions group as 0–2 result, 3–5 handicap result, 6–13 total goals, 14–22
     * half/full time and 23–53 correct score. getFootballAllSelectMapContent treats exactly 3–5 as
     * handicap.
     */
    static HashMap<Integer, String> positionKeys = new HashMap<Integer, String>() {
        {
            put(0, "胜");
            put(1, "平");
            put(2, "负");
            put(3, "让胜");
            put(4, "让平");
            put(5, "让负");
            put(6, "0球");
            put(7, "1球");
            put(8, "2球");
            put(9, "3球");
            put(10, "4球");
            put(11, "5球");
            put(12, "6球");
            put(13, "7+球");
            put(14, "胜胜");
            put(15, "胜平");
            put(16, "胜负");

            put(17, "平胜");
            put(18, "平平");
            put(19, "平负");

            put(20, "负胜");
            put(21, "负平");
            put(22, "负负");

            put(23, "1:0");
            put(24, "2:0");
            put(25, "2:1");

            put(26, "3:0");
            put(27, "3:1");
            put(28, "3:2");

            put(29, "4:0");
            put(30, "4:1");
            put(31, "4:2");

            put(32, "5:0");
            put(33, "5:1");
            put(34, "5:2");

            put(35, "胜其他");
            put(36, "0:0");
            put(37, "1:1");
            put(38, "2:2");
            put(39, "3:3");

            put(40, "平其他");

            put(41, "0:1");
            put(42, "0:2");
            put(43, "1:2");

            put(44, "0:3");
            put(45, "1:3");
            put(46, "2:3");

            put(47, "0:4");
            put(48, "1:4");
            put(49, "2:4");

            put(50, "0:5");
            put(51, "1:5");
            put(52, "2:5");

            put(53, "负其他");

        }
    };

    // 篮球：0-1 胜负，2-3 让分胜负，4-5 大小分，6-17 胜分差
    static HashMap<Integer, String> positionKeysBasketball = new HashMap<Integer, String>() {
        {
            put(0, "主负");
            put(1, "主胜");
            put(2, "主负");
            put(3, "主胜");
            put(4, "大分");
            put(5, "小分");

            put(6, "1-5分(客胜)");
            put(7, "6-10分(客胜)");
            put(8, "11-15分(客胜)");
            put(9, "16-20分(客胜)");
            put(10, "21-25分(客胜)");
            put(11, "26+(客胜)");
            put(12, "1-5分(主胜)");
            put(13, "6-10分(主胜)");
            put(14, "11-15分(主胜)");
            put(15, "16-20分(主胜)");
            put(16, "21-25分(主胜)");
            put(17, "26+(主胜)");

        }
    };

    /**
     * Keys are "playCode,optionCode", e.g. "hhad,d" gives 让平. The wnm w and l options share the
     * same text, so the label alone does not tell which side wins.
     */
    static HashMap<String,String> specificTypeLabels=new HashMap<String, String>(){
        {
            put("had,h","胜");
            put("had,d","平");
            put("had,a","负");

            put("hhad,h","让胜");
            put("hhad,d","让平");
            put("hhad,a","让负");

            put("ttg,s0","0球");
            put("ttg,s1","1球");
            put("ttg,s2","2球");
            put("ttg,s3","3球");
            put("ttg,s4","4球");
            put("ttg,s5","5球");
            put("ttg,s6","6球");
            put("ttg,s7","7+球");

            put("hafu,hh","胜胜");
            put("hafu,hd","胜平");
            put("hafu,ha","胜负");
            put("hafu,dh","平胜");
            put("hafu,dd","平平");
            put("hafu,da","平负");
            put("hafu,ah","负胜");
            put("hafu,ad","负平");
            put("hafu,aa","负负");

            put("crs,n0100","1:0");
            put("crs,n0200","2:0");
            put("crs,n0201","2:1");

            put("crs,n0300","3:0");
            put("crs,n0301","3:1");
            put("crs,n0302","3:2");

            put("crs,n0400","4:0");
            put("crs,n0401","4:1");
            put("crs,n0402","4:2");

            put("crs,n0500","5:0");
            put("crs,n0501","5:1");
            put("crs,n0502","5:2");

            put("crs,-1-h","胜其他");
            put("crs,n0000","0:0");
            put("crs,n0101","1:1");
            put("crs,n0202","2:2");
            put("crs,n0303","3:3");
            put("crs,-1-d","平其他");
            put("crs,n0001","0:1");
            put("crs,n0002","0:2");
            put("crs,n0102","1:2");

            put("crs,n0003","0:3");
            put("crs,n0103","1:3");
            put("crs,n0203","2:3");

            put("crs,n0004","0:4");
            put("crs,n0104","1:4");
            put("crs,n0204","2:4");

            put("crs,n0005","0:5");
            put("crs,n0105","1:5");
            put("crs,n0205","2:5");
            put("crs,-1-a","负其他");

            put("mnl,a","主负");
            put("mnl,h","主胜");

            put("hdc,a","主负");
            put("hdc,h","主胜");

            put("hilo,h","大分");
            put("hilo,l","小分");

            put("wnm,w1","1-5分");
            put("wnm,w2","6-10分");
            put("wnm,w3","11-15分");
            put("wnm,w4","16-20分");
            put("wnm,w5","21-25分");
            put("wnm,w6","26+");

            put("wnm,l1","1-5分");
            put("wnm,l2","6-10分");
            put("wnm,l3","11-15分");
            put("wnm,l4","16-20分");
            put("wnm,l5","21-25分");
            put("wnm,l6","26+");
        }
    };

    /**
     * Maps a play code to its display name; hasHadOrHhad and the other checks compare stored
     * playType values against these names.
     */
    static HashMap<String,String> playTypeLabels=new HashMap<String, String>(){
        {
            put("had","胜平负");
            put("hhad","让球");
            put("ttg","总进球");
            put("hafu","半全场");
            put("crs","比分");
            put("mnl","胜负");
            put("hdc","让分");
            put("hilo","总分");
            put("wnm","胜分差");

        }
    };

    /**
     * Keeps the caller's map object itself, so later changes the caller makes to it show through
     * here.
     */
    public LotteryHolder(Match match, String num, Map<Integer,SelectData> map) {
        this.match = match;
        this.num = num;
        this.selectMap = map;
    }

    public Map<Integer, SelectData> getMap() {
        return selectMap;
    }

    public void setMap(Map<Integer, SelectData> map) {
        this.selectMap = map;
    }

    public String getNum() {
        return num;
    }

    public Match getMatch() {
        return match;
    }

    /**
     * Constant view type 1 for the multi-item adapter, the same for every holder.
     */
    @Override
    public int getItemType() {
        return 1;
    }


    /**
     * Starts at 0, so an empty map yields 0 and odds at or below 0 never raise the result.
     */
    public float getMaxRate(){
        float maxRate=0;
        for (Map.Entry<Integer, SelectData> entry:selectMap.entrySet()){
            maxRate=entry.getValue().getOdds()>maxRate?entry.getValue().getOdds():maxRate;
        }

        return maxRate;
    }

    /**
     * Starts at Float.MAX_VALUE, which is what an empty map returns; callers must check
     * getBetCount first if that matters.
     */
    public float getMinRate(){
        float minRate=Float.MAX_VALUE;
        for (Map.Entry<Integer, SelectData> entry:selectMap.entrySet()){
            minRate=entry.getValue().getOdds()<minRate?entry.getValue().getOdds():minRate;
        }

        return minRate;
    }

    /**
     * One bet per picked option, so this is just the number of map entries.
     */
    public int getBetCount(){
        return selectMap.size();
    }

    /**
     * Matches on the display name (e.g. 胜平负), not the code "had", so SelectData.playType must hold
     * the label; a null playType throws NullPointerException.
     */
    public boolean hasHadOrHhad(){
        boolean hasBetData=false;
        for (Map.Entry<Integer, SelectData> entry:selectMap.entrySet()){
            if(entry.getValue().getPlayType().equals(getMapPlayType("had"))||entry.getValue().getPlayType().equals(getMapPlayType("hhad"))){
                hasBetData=true;
                break;
            }
        }

        return hasBetData;
    }

    /**
     * Same name-based check as hasHadOrHhad, for correct score (比分) or half/full time (半全场).
     */
    public boolean hasCrsOrHafu(){
        boolean hasBetData=false;
        for (Map.Entry<Integer, SelectData> entry:selectMap.entrySet()){
            if(entry.getValue().getPlayType().equals(getMapPlayType("crs"))||entry.getValue().getPlayType().equals(getMapPlayType("hafu"))){
                hasBetData=true;
                break;
            }
        }

        return hasBetData;
    }

    /**
     * Same name-based check, for total goals (总进球).
     */
    public boolean hasTtg(){
        boolean hasBetData=false;
        for (Map.Entry<Integer, SelectData> entry:selectMap.entrySet()){
            if(entry.getValue().getPlayType().equals(getMapPlayType("ttg"))){
                hasBetData=true;
                break;
            }
        }

        return hasBetData;
    }
    /**
     * Builds one HTML line per selection, in the map's iteration order, separated by `<br/>` with
     * none after the last. For keys 3–5 the hhad goal line is parsed as a float, so a non-numeric
     * line throws NumberFormatException. Negative lines are shown green and others red. Example:
     * key 3, specificType 让胜, goalline "-1", odds 1.85 gives `让胜<font
     * color='#5EBF3A'>(-1)</font>[1.85]`. All other keys give plain text such as `胜[2.1]`.
     */
    public String getFootballAllSelectMapContent(){
        int index=0;
        String str="";
        for (Map.Entry entry:selectMap.entrySet()){
            str+=(((Integer)entry.getKey()).intValue()>=3&&((Integer)entry.getKey()).intValue()<=5)?
                    (Float.valueOf(match.getHhad().getGoalline()).floatValue()<0.0F?
                            (String.format("%s<font color='#5EBF3A'>(%s)</font>%s", ((SelectData)(entry).getValue()).getSpecificType(), match.getHhad().getGoalline(), "["+((SelectData)(entry).getValue()).getOdds()+"]"))
                            :(String.format("%s<font color='#DE553E'>(%s)</font>%s", ((SelectData)(entry).getValue()).getSpecificType(), match.getHhad().getGoalline(), "["+((SelectData)(entry).getValue()).getOdds()+"]"))):(((SelectData)(entry).getValue()).getSpecificType()+"["+((SelectData)(entry).getValue()).getOdds()+"]"
                    );

            // Index counts entries already written, so the separator is skipped only after the
            // final one.
            if(index<selectMap.size()-1){
                str+="<br/>";
            }
            index++;
        }

        return str;
    }

    /**
     * Builds the basketball summary; each entry fills exactly one of the four strings, chosen by
     * key range, and they are concatenated in a fixed order. Handicap entries carry their own
     * `<br/>` breaks. addWrap makes the next total-points entry start on a new line too.
     */
    public String getBasketAllSelectMapContent(){
        int index=0;
        String str="";
        boolean addWrap=false;
        for (Map.Entry entry:selectMap.entrySet()){
            String hdcString="";
            String hiloString="";
            String wnmString="";
            String mnlString="";

            // Keys 0–1 are the plain win/lose play, shown as option plus odds.
            if((Integer)(entry).getKey()>=0&&(Integer)(entry).getKey()<=1){//胜负
                mnlString=((SelectData)(entry).getValue()).getSpecificType()+"["+((SelectData)(entry).getValue()).getOdds()+"]";
            }
            else if((Integer)(entry).getKey()>=2&&(Integer)(entry).getKey()<=3){//让分胜负
                // Shows playType plus specificType, e.g. 让分主胜, then the hdc goal line, then the
                // odds on its own line; green for negative lines, red otherwise.
                hdcString=""+(Float.valueOf(match.getHdc().getGoalline()).floatValue()<0.0F ?
                            (String.format("<br/>%s<font color='#5EBF3A'>(%s)</font><br/>%s", ((SelectData)(entry).getValue()).getPlayType()+((SelectData)(entry).getValue()).getSpecificType(), match.getHdc().getGoalline(), "["+((SelectData)(entry).getValue()).getOdds()+"]"))
                            :(String.format("<br/>%s<font color='#DE553E'>(%s)</font><br/>%s", ((SelectData)(entry).getValue()).getPlayType()+((SelectData)(entry).getValue()).getSpecificType(), match.getHdc().getGoalline(), "["+((SelectData)(entry).getValue()).getOdds()+"]")));

                // Flags that a handicap block was just written, so a following total-points entry
                // needs a leading break.
                addWrap=true;
            }
            else if((Integer)(entry).getKey()>=4&&(Integer)(entry).getKey()<=5){//大小分
                String lineStr="";
                // The flag is consumed by the first total-points entry only; a later handicap
                // entry sets it again.
                if(addWrap){
                    lineStr="<br/>";
                    addWrap=false;
                }
                // Uses the hilo line with the same green/red sign rule as the handicap, without
                // the label or odds breaks.
                hiloString=lineStr+(Float.valueOf(match.getHilo().getGoalline()).floatValue()<0.0F?
                        (String.format("%s<font color='#5EBF3A'>(%s)</font>%s", ((SelectData)(entry).getValue()).getSpecificType(), match.getHilo().getGoalline(), "["+((SelectData)(entry).getValue()).getOdds()+"]")):
                        (String.format("%s<font color='#DE553E'>(%s)</font>%s", ((SelectData)(entry).getValue()).getSpecificType(), match.getHilo().getGoalline(), "["+((SelectData)(entry).getValue()).getOdds()+"]")));
            }
            else if((Integer)(entry).getKey()>=6&&(Integer)(entry).getKey()<=11){//胜分差（客胜）
                // Keys 6–11 are away-win margins; the label lacks the side, so 客胜 is added before
                // the odds.
                wnmString=((SelectData)(entry).getValue()).getSpecificType()+"客胜["+((SelectData)(entry).getValue()).getOdds()+"]";
            }
            else {
                // Every remaining key, 12–17 and also any key outside 0–17, is rendered as a
                // home-win margin.
                wnmString=((SelectData)(entry).getValue()).getSpecificType()+"主胜["+((SelectData)(entry).getValue()).getOdds()+"]";

            }

            str+=mnlString+hdcString+hiloString+wnmString;
            if(index<selectMap.size()-1){
                str+="<br/>";
            }
            index++;
        }

        return str;
    }


    /**
     * Returns an empty string for an unknown position instead of null, so callers can concatenate
     * freely.
     */
    public String getPositionToKeyMap(Integer position) {
        if (positionKeys.containsKey(position)) {
            return positionKeys.get(position);
        } else {
            return "";
        }
    }

    public String getPositionToKeyMapBasketball(Integer position) {
        if (positionKeysBasketball.containsKey(position)) {
            return positionKeysBasketball.get(position);
        } else {
            return "";
        }
    }

    /**
     * Joins labels of the picked positions in start..end inclusive with "/" and drops the trailing
     * slash. Example: keys {0,2} with range 0–2 give "胜/负". No picks in range gives "".
     */
    public String getSpecificTypeStrings(int start,int end){
        String resultStr = "";
        for (int i=start;i<=end;i++){
            // Positions in the range that were not picked are skipped, so the result lists only
            // picked positions.
            if(selectMap .containsKey(i)){
                resultStr+=getPositionToKeyMap(i)+"/";
            }
        }

        return resultStr.isEmpty()?resultStr:resultStr.substring(0,resultStr.length()-1);
    }

    /**
     * Same as getSpecificTypeStrings, but with the basketball table. Keys 0 and 2 both map to 主负,
     * so a range spanning both plays can repeat a label.
     */
    public String getSpecificTypeStringsBasketball(int start,int end){
        String resultStr = "";
        for (int i=start;i<=end;i++){
            if(selectMap .containsKey(i)){
                resultStr+=getPositionToKeyMapBasketball(i)+"/";
            }
        }

        return resultStr.isEmpty()?resultStr:resultStr.substring(0,resultStr.length()-1);
    }

    /**
     * Expects the "playCode,optionCode" form; anything else, including a missing comma, yields "".
     */
    public String getMapSpecificType(String key){
        if (specificTypeLabels.containsKey(key)) {
            return specificTypeLabels.get(key);
        } else {
            return "";
        }
    }

    /**
     * Unknown codes yield "", so a SelectData whose playType is "" would match an unknown code in
     * the has* checks.
     */
    public String getMapPlayType(String playType){
        if (playTypeLabels.containsKey(playType)) {
            return playTypeLabels.get(playType);
        } else {
            return "";
        }
    }


}
