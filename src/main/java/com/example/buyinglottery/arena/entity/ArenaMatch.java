/*
 * Holds one match's chosen plays and their odds on top of the inherited ticket data, keyed as
 * "type,option" strings that map to odds. Direct toggles change selectMap and post an
 * ArenaMatchChangeEvent at once. An edit screen instead copies selectMap into tempSelectList with
 * initTempSelectList, toggles the copy, and commits it with applyTempSelect, which posts either a
 * change event or a delete event. Odds summaries, bet count and text labels are all read from
 * selectMap; the labels come from the static typeContentMap once initTypeContentMap has grouped
 * them by play type.
 */
package com.example.buyinglottery.arena.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.buyinglottery.arena.event.ArenaMatchChangeEvent;
import com.example.buyinglottery.arena.event.DeleteSelectedMatchEvent;
import com.example.buyinglottery.data.entity.TicketInfo;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 参赛数据
 */
public class ArenaMatch extends TicketInfo implements MultiItemEntity {

    /**
     * Committed selections: each key is a play type and an option joined by a comma, and each
     * value is that option's odds.
     */
    HashMap<String, Float> selectMap = new HashMap<>();
    HashMap<String, Float> tempSelectList = new HashMap<>(); // 编辑界面临时选中的数据

    @Override
    public int getItemType() {
        // Every instance reports the same view type to the multi-item adapter.
        return 1;
    }

    public boolean getIsSelect(String key) {
        return selectMap.containsKey(key);
    }

    /**
     * Toggles the key, then posts a change event whose flags compare the part before the first
     * comma with had and hhad; a key with no comma is compared whole. Returns whether the key is
     * now selected. For example, toggling an absent "had,h" adds it, posts isHad true, and returns
     * true.
     */
    public boolean changeSelect(String key, Float odd) {
        if (selectMap.containsKey(key)) {
            selectMap.remove(key);
        } else {
            selectMap.put(key, odd);
        }

        ArenaMatchChangeEvent changeEvent = new ArenaMatchChangeEvent(
                key.split(",")[0].equals("had"),
                key.split(",")[0].equals("hhad")
        );
        EventBus.getDefault().post(changeEvent);

        return selectMap.containsKey(key);
    }

    public int getSelectCount() {
        return selectMap.size();
    }

    public void initTempSelectList() {
        tempSelectList.clear();
        // clone gives a shallow copy, so edits to the temp map leave selectMap untouched until
        // applyTempSelect.
        tempSelectList = (HashMap<String, Float>) selectMap.clone();
    }

    public boolean getIsSelectInTemp(String key) {
        return tempSelectList.containsKey(key);
    }

    /**
     * Same toggle as changeSelect, but it works on the copy only and posts no event.
     */
    public boolean changeSelectInTemp(String key, Float odd) {
        if (tempSelectList.containsKey(key)) {
            tempSelectList.remove(key);
        } else {
            tempSelectList.put(key, odd);
        }

        return tempSelectList.containsKey(key);
    }

    public void applyTempSelect(int deletePos) {
        // Empties the old map object in place, which a caller holding it from getSelectMap would
        // see, before switching to a copy of the temp selections.
        selectMap.clear();
        selectMap = (HashMap<String, Float>) tempSelectList.clone();

        if (selectMap.size() < 1) { // 当选中玩法数量减为 0，就删除此研判结果
            DeleteSelectedMatchEvent event = new DeleteSelectedMatchEvent(this, deletePos);
            EventBus.getDefault().post(event);
        } else {
            ArenaMatchChangeEvent changeEvent = new ArenaMatchChangeEvent(this);
            EventBus.getDefault().post(changeEvent);
        }
    }

    public void clear() {
        selectMap.clear();
    }

    /**
     * 计算最大赔率
     */
    public float getMaxRate() {
        // Starts at 0, so with no selections the result is 0; with odds 1.5 and 3.2 it returns
        // 3.2.
        float max = 0;
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            max = entry.getValue() > max ? entry.getValue() : max;
        }

        return max;
    }

    /**
     * 计算最小赔率
     */
    public float getMinRate() {
        // With no selections the result is Float.MAX_VALUE, not 0.
        float min = Float.MAX_VALUE;
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            min = entry.getValue() < min ? entry.getValue() : min;
        }

        return min;
    }

    /**
     * 获取投注注数
     */
    public int getBetCount() {
        return selectMap.size();
    }

    /**
     * 获取选中的详细内容
     */
    public String getSelectContent() {
        StringBuilder sb = new StringBuilder();

        for (Map.Entry entry : selectMap.entrySet()) {
            // Writes one line per selection with the odds at two decimals, e.g. had,h with 1.5
            // gives had,h(1.50); the order follows HashMap iteration.
            sb.append(String.format("%s(%.2f)", entry.getKey(), entry.getValue()));
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * 判断是否有玩法 ttg
     */
    public boolean hasTtg() {
        for (String key : selectMap.keySet()) {
            // Matching the prefix together with its comma tests only the play-type field.
            if (key.startsWith("ttg,")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否有玩法 crs / hafu
     */
    public boolean hasCrsOrHafu() {
        for (String key : selectMap.keySet()) {
            if (key.startsWith("crs,") || key.startsWith("hafu,")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否不包含玩法 hhad
     */
    public boolean noHhad() {
        for (String key : selectMap.keySet()) {
            if (key.startsWith("hhad,")) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否包含玩法 had / hhad
     */
    public boolean hasHadOrHhad() {
        for (String key : selectMap.keySet()) {
            if (key.startsWith("had,") || key.startsWith("hhad,")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static lookup from each known selection key to its display label; getContent returns an
     * empty string for any key missing here.
     */
    static HashMap<String, String> typeContentMap = new HashMap<String, String>() {
        {
            put("had,h", "胜");
            put("had,d", "平");
            put("had,a", "负");

            put("hhad,h", "让胜");
            put("hhad,d", "让平");
            put("hhad,a", "让负");

            put("ttg,s0", "0球");
            put("ttg,s1", "1球");
            put("ttg,s2", "2球");
            put("ttg,s3", "3球");
            put("ttg,s4", "4球");
            put("ttg,s5", "5球");
            put("ttg,s6", "6球");
            put("ttg,s7", "7+球");

            put("hafu,hh", "胜胜");
            put("hafu,hd", "胜平");
            put("hafu,ha", "胜负");

            put("hafu,dh", "平胜");
            put("hafu,dd", "平平");
            put("hafu,da", "平负");

            put("hafu,ah", "负胜");
            put("hafu,ad", "负平");
            put("hafu,aa", "负负");

            put("crs,n0100", "1:0");
            put("crs,n0200", "2:0");
            put("crs,n0201", "2:1");
            put("crs,n0300", "3:0");
            put("crs,n0301", "3:1");
            put("crs,n0302", "3:2");
            put("crs,n0400", "4:0");
            put("crs,n0401", "4:1");
            put("crs,n0402", "4:2");
            put("crs,n0500", "5:0");
            put("crs,n0501", "5:1");
            put("crs,n0502", "5:2");
            put("crs,h", "胜其他");

            put("crs,n0000", "0:0");
            put("crs,n0101", "1:1");
            put("crs,n0202", "2:2");
            put("crs,n0303", "3:3");
            put("crs,d", "平其他");

            put("crs,n0001", "0:1");
            put("crs,n0002", "0:2");
            put("crs,n0102", "1:2");
            put("crs,n0003", "0:3");
            put("crs,n0103", "1:3");
            put("crs,n0203", "2:3");
            put("crs,n0004", "0:4");
            put("crs,n0104", "1:4");
            put("crs,n0204", "2:4");
            put("crs,n0005", "0:5");
            put("crs,n0105", "1:5");
            put("crs,n0205", "2:5");
            put("crs,a", "负其他");
        }
    };

    private HashMap<String, String> selectTypeContentMap;

    /**
     * Groups the selected labels by play type, appending each one after a space, so every entry
     * starts with a space. For example, had,h and had,d give a had entry holding two labels, each
     * led by a space. This must run before getTypeContent, which reads only this map.
     */
    public void initTypeContentMap() {
        selectTypeContentMap = new HashMap<>();
        for (Map.Entry entry : selectMap.entrySet()) {
            String key = ((String) entry.getKey()).split(",")[0];

            if (!selectTypeContentMap.containsKey(key)) {
                selectTypeContentMap.put(key, "");
            }

            selectTypeContentMap.put(key, selectTypeContentMap.get(key) + " " + getContent((String) entry.getKey()));
        }
    }

    public String getTypeContent(String key) {
        if (!selectTypeContentMap.containsKey(key)) {
            return "";
        } else {
            return selectTypeContentMap.get(key);
        }
    }

    private String getContent(String key) {

        if (!typeContentMap.containsKey(key)) {
            return "";
        } else {
            return typeContentMap.get(key);
        }
    }

    public HashMap<String, Float> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap(HashMap<String, Float> selectMap) {
        // Keeps the passed map itself, so later toggles change the caller's map.
        this.selectMap = selectMap;
    }

    /**
     * 数据转换逻辑
     */
    public static ArenaMatch transform(String matchType, Map.Entry<String, JsonElement> entry) {

        // Passes a fresh instance to the inherited transform and casts the return, so that call
        // must hand back an ArenaMatch.
        return (ArenaMatch) transform(new ArenaMatch(), matchType, entry);
    }
}
