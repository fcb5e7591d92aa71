/*
 * Forecast entry that Gson reads and that passes between Android components as a Parcelable. The
 * result map is turned lazily into a ForecastData list when any of the three accessors first runs.
 * That list is also written to and read back from the parcel. The type code is looked up in a
 * static table to give a display name.
 */
package com.renvato.telvavex.match.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Forecast extends Model implements Parcelable {

    /**
     * 预测结果
     */
    @SerializedName("result")
    public HashMap<String,Float> data;

    /**
     * 类型
     * "1":裁判算法
     * "2":初盘算法
     * "3":黄金赔率
     * "4":状态算法
     * "5":专家推荐
     */
    public String type;

    /**
     * 比率
     */
    public int ratio;


    List<ForecastData> forecastDataList;
    /**
     * Shared by all instances and filled once when the class loads.
     */
    static HashMap<String,String> map = new HashMap<>();
    static {
        map.put("1","裁判算法");
        map.put("2","初盘算法");
        map.put("3","黄金赔率");
        map.put("4","状态算法");
        map.put("5","专家推荐");
    }

    public String getTypeName(){
        // An unknown code or a null type returns "", since HashMap allows a null key in lookups.
        return map.containsKey(type)? map.get(type):"";
    }

    /**
     * The list follows HashMap iteration order, so which entry becomes the first or second
     * forecast does not depend on the order in the JSON.
     */
    void init(){
        forecastDataList=new ArrayList<>();
        // Null data gives an empty list, so the accessors return null or false instead of
        // throwing.
        if(data!=null) {
            for (Map.Entry<String, Float> entry : data.entrySet()) {
                forecastDataList.add(new ForecastData(entry.getKey(), entry.getValue()));
            }
        }
    }

    public ForecastData getForecast1(){
        if(forecastDataList==null){
            init();
        }
        return forecastDataList.isEmpty()?null:forecastDataList.get(0);
    }
    public ForecastData getForecast2(){
        if(forecastDataList==null){
            init();
        }
        // Returns the second entry only when exactly two entries exist; a list of one, or of three
        // or more, gives null.
        return forecastDataList.size()==2?forecastDataList.get(1):null;
    }
    public boolean hasForecast(){
        if(forecastDataList==null){
            init();
        }
        return !forecastDataList.isEmpty();
    }

    public Forecast() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map goes in through Java serialization, which is why reading it back needs an
        // unchecked cast.
        dest.writeSerializable(this.data);
        dest.writeString(this.type);
        dest.writeInt(this.ratio);
        // If no accessor has run, the list is null; writeTypedList then writes a length of -1 and
        // createTypedArrayList reads it back as null, so init still runs later.
        dest.writeTypedList(this.forecastDataList);
    }

    protected Forecast(Parcel in) {
        this.data = (HashMap<String, Float>) in.readSerializable();
        this.type = in.readString();
        this.ratio = in.readInt();
        this.forecastDataList = in.createTypedArrayList(ForecastData.CREATOR);
    }

    public static final Parcelable.Creator<Forecast> CREATOR = new Parcelable.Creator<Forecast>() {
        @Override
        public Forecast createFromParcel(Parcel source) {
            return new Forecast(source);
        }

        @Override
        public Forecast[] newArray(int size) {
            return new Forecast[size];
        }
    };
}
