/*
 * Holds a match's bet selections as a map from "type,option" keys to rates, and derives display
 * labels, rate bounds and type checks from that map. A second temp map lets an editor work on a
 * copy: initTempSelectList copies the live map, changeSelectInTemp toggles entries on the copy,
 * and applyTempSelect copies it back and posts an event. changeSelect instead toggles the live map
 * directly and posts a change event on every call. initTypeContentMap must run before
 * getTypeContent, which reads the grouped labels it builds.
 */
package com.renvato.telvavex.arena.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvato.telvavex.arena.event.ArenaMatchChangeEvent;
import com.renvato.telvavex.arena.event.DeleteSelectedMatchEvent;
import com.renvato.telvavex.match.entity.TicketInfo;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ArenaMatch extends TicketInfo implements MultiItemEntity {
    /**
     * Live selections, keyed like the label table below, each value being the rate stored with
     * that option; every rate query and type check reads this map.
     */
    HashMap<String,Float> selectMap = new HashMap<>();
    /**
     * Working copy changed only by the InTemp methods; it has no effect on selectMap until
     * applyTempSelect runs.
     */
    HashMap<String, Float> tempSelectList = new HashMap<>();
    /**
     * Built by initTypeContentMap and null until then.
     */
    private HashMap<String,String> selectTypeContentMap;
    /**
     * Shared label table keyed the same way as selectMap, e.g. "crs,n0100" maps to "1:0"; a key
     * absent here gets an empty label.
     */
    static HashMap<String,String> typeContentMap = new HashMap<String,String>(){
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

            put("crs,h","胜其他");

            put("crs,n0000","0:0");
            put("crs,n0101","1:1");
            put("crs,n0202","2:2");
            put("crs,n0303","3:3");
            put("crs,d","平其他");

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
            put("crs,a","负其他");
        }
    };
    @Override
    public int getItemType() {
        // Item type 1 sets match rows apart from the type-0 Level1 and SectionTitle rows in a
        // multi-item list.
        return 1;
    }

    public boolean getIsSelect(String key) {
        return selectMap.containsKey(key);
    }

    /**
     * Toggles the key: removes it if present, otherwise stores it with value, then returns whether
     * it is now selected. A key without a comma is compared whole as its own type.
     */
    public boolean changeSelect(String key,Float value) {
        if (selectMap.containsKey(key)) {
            selectMap.remove(key);
        }else{
            selectMap.put(key, value);
        }
        // Posted on both add and remove; the two flags tell whether the key's type prefix is had
        // or hhad, e.g. "hhad,d" gives false, true.
        EventBus.getDefault().post(new ArenaMatchChangeEvent((key.split(",")[0]).equals("had"), (key.split(",")[0]).equals("hhad")));
        return selectMap.containsKey(key);
    }

    public int getSelectCount() {
        return selectMap.size();
    }

    public void initTempSelectList() {
        // The old temp map object is emptied and then replaced by a shallow copy of the live map,
        // so edits start from the current selections.
        tempSelectList.clear();
        //noinspection unchecked
        tempSelectList = (HashMap<String, Float>) selectMap.clone();
    }

    public boolean getIsSelectInTemp(String key) {
        return tempSelectList.containsKey(key);
    }

    public boolean changeSelectInTemp(String key,Float value) {
        if (tempSelectList.containsKey(key)) {
            tempSelectList.remove(key);
        }else{
            tempSelectList.put(key, value);
        }
        return tempSelectList.containsKey(key);
    }

    /**
     * Replaces the live map with a copy of the temp map; the old live map object is emptied first,
     * so a reference obtained from getSelectMap sees it empty. With no selections left it posts a
     * delete event carrying position, otherwise a change event.
     */
    public void applyTempSelect(int position) {
        selectMap.clear();
        //noinspection unchecked
        selectMap = (HashMap<String, Float>) tempSelectList.clone();
        if (selectMap.size() < 1) {
            EventBus.getDefault().post(new DeleteSelectedMatchEvent(this, position));
        }else{
            EventBus.getDefault().post(new ArenaMatchChangeEvent(this));
        }
    }

    public void clear() {
        selectMap.clear();
    }

    /**
     * Largest stored rate, or 0 when nothing is selected; a null rate throws NullPointerException
     * on unboxing.
     */
    public float getMaxRate() {
        float max = 0;
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            max = entry.getValue() > max ? entry.getValue() : max;
        }

        return max;
    }

    /**
     * Smallest stored rate; with no selections it returns Float.MAX_VALUE, so an empty match has
     * to be checked for before this value is used.
     */
    public float getMinRate() {
        float min = Float.MAX_VALUE;
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            min = entry.getValue() < min ? entry.getValue() : min;
        }

        return min;
    }


    /**
     * Returns the same value as getSelectCount.
     */
    public int getBetCount() {
        return selectMap.size();
    }

    /**
     * One line per selection, the key then its rate to two decimals, e.g. "had,h(1.85)" plus a
     * newline; order follows HashMap iteration.
     */
    public String getSelectContent() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            builder.append(String.format("%s(%.2f)", entry.getKey(), entry.getValue()));
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * These prefix checks include the comma, so a "had," test never matches an "hhad," key.
     */
    public boolean hasTtg() {
        for (String key : selectMap.keySet()) {
            if ((key).startsWith("ttg,")) {
                return true;
            }
        }
        return false;
    }

    public boolean hasCrsOrHafu() {
        for (String key: selectMap.keySet()) {
            if ((key).startsWith("crs,") || ((key).startsWith("hafu,"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inverted sense: true when no hhad key is selected, including when nothing is selected at
     * all.
     */
    public boolean noHhad(){
        for (String key: selectMap.keySet()) {
            if ((key).startsWith("hhad,")) {
                return false;
            }
        }
        return true;
    }

    public boolean hasHadOrHhad() {
        for (String key: selectMap.keySet()) {
            if ((key).startsWith("had,") || ((key).startsWith("hhad,"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Groups labels by type prefix, each label preceded by a space, e.g. selections had,h and
     * had,d give " 胜 平" in HashMap order; a key missing from the label table adds only a space.
     */
    public void initTypeContentMap() {
        selectTypeContentMap = new HashMap<>();
        for (Map.Entry<String, Float> entry : selectMap.entrySet()) {
            String type = entry.getKey().split(",")[0];
            if (!selectTypeContentMap.containsKey(type)) {
                selectTypeContentMap.put(type, "");
            }
            selectTypeContentMap.put(type, selectTypeContentMap.get(type) + " " + getContent(entry.getKey()));
        }
    }

    /**
     * Returns "" for a type with no selections; throws NullPointerException if initTypeContentMap
     * has not run, since the map is still null.
     */
    public String getTypeContent(String type) {
        if (!selectTypeContentMap.containsKey(type)) {
            return "";
        }

        return selectTypeContentMap.get(type);
    }

    private String getContent(String key) {
        if (!typeContentMap.containsKey(key)) {
            return "";
        }
        return typeContentMap.get(key);
    }


    public HashMap<String, Float> getSelectMap() {
        return selectMap;
    }

    /**
     * Stores the given map itself rather than a copy, so later toggles change the caller's map.
     */
    public void setSelectMap(HashMap<String, Float> selectMap) {
        this.selectMap = selectMap;
    }

    /**
     * Passes a fresh ArenaMatch, the day and one JSON entry to the inherited transform, then casts
     * the returned value back.
     */
    public static ArenaMatch transform(String day, Map.Entry<String, JsonElement> entry) {
        return (ArenaMatch) transform(new ArenaMatch(), day, entry);
    }
}
