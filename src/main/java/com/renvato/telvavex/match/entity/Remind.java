/*
 * Holds up to ten tip texts in the fields type1 to type10, plus a forecast reason, and exposes
 * them as a map from tip title to text. initDataMap must run before getTipsMaps, which otherwise
 * returns an empty map. parseAndGetTipsList splits one tip's HTML-like text into paragraphs.
 */
package com.renvato.telvavex.match.entity;

import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Remind extends Model {
    /**
     * Must not exceed the number of typeN fields or titles, because both are indexed up to this
     * value.
     */
    public static final int MAX_TYPE_COUNT=10;

    public String type1;
    public String type2;
    public String type3;
    public String type4;
    public String type5;
    public String type6;
    public String type7;
    public String type8;
    public String type9;
    public String type10;

    /**
     * Titles are in field order: the title at index i-1 labels the field typei.
     */
    static List<String> tipsTypeTitle= Arrays.asList("比赛推荐","伤病提点","胜负提点","进球提点",
            "比分提点","让分提点", "半全场提点", "其他提点","裁判提点","赔率提点");

    SimpleArrayMap<String,String> tipsMaps=new SimpleArrayMap<>();

    @SerializedName("forecastreason")
    public ForecastReason forecastReason;

    /**
     * Reads each typeN field by reflection and stores the non-empty ones under their titles. A
     * lookup failure is logged and stops the loop, and entries already stored are kept. Running it
     * again replaces the values under the same keys.
     */
    public void initDataMap(){
        for(int i=1;i<=MAX_TYPE_COUNT;i++){
           try {
               String typeName="type"+i;
               // getField finds only public fields, so the typeN fields must stay public.
               Field field = Remind.class.getField(typeName);
               String type=(String)field.get(this);
               if(!TextUtils.isEmpty(type))
               tipsMaps.put(tipsTypeTitle.get(i-1),type);
           }catch (NoSuchFieldException e){
               LogUtils.e(e);
               break;
           } catch (IllegalAccessException e) {
               LogUtils.e(e);
               break;
           }
        }
    }

    public SimpleArrayMap<String, String> getTipsMaps() {
        return tipsMaps;
    }

    /**
     * Splits on closing paragraph tags, strips opening tags and line breaks, and drops empty
     * pieces, so "<p>a</p><p>b<br/></p>" gives ["a", "b"].
     */
    public static List<String> parseAndGetTipsList(String typeStr){
        List<String> tipsList=new ArrayList<>();
        String[] split = typeStr.split("</p>");
        for(int i=0;i<split.length;i++){
            String tipsStr = split[i];
            String trimType=tipsStr.replace("<p>","").replace("<br/>","");
            if(!TextUtils.isEmpty(trimType)) tipsList.add(trimType);
        }

        return tipsList;
    }
}
