package com.renvato.telvavex.match.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.framework.Model;

/**
 * A special column (an algorithm or author) shown as a card.
 */
public class Card extends Model implements Parcelable {
    public Attribute attribute;

    /**
     * Whether the column has content newer than the version last saved on this device.
     */
    public boolean isNews() {
        return attribute != null && attribute.isNews();
    }

    public void saveLatestVersion() {
        if (attribute != null) {
            attribute.saveLatestVersion();
        }
    }

    /**
     * The column itself: its type (the algorithm key), name, logo, status label, hit ratio and
     * content version.
     */
    public static class Attribute extends Model {
        private static final String KEY_VERSION_PREFIX = "latestVersion.";

        public String type;
        public String name;
        public String logo;
        public String status;
        public float ratio;
        public int version;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getThumbnailLogo() {
            return logo;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Compares version with the one saved for this type in the default SharedPreferences.
         */
        public boolean isNews() {
            return version > PreferenceManager.getDefaultSharedPreferences(TelvaVexApplication.getInstance())
                    .getInt(KEY_VERSION_PREFIX + type, 0);
        }

        public void saveLatestVersion() {
            PreferenceManager.getDefaultSharedPreferences(TelvaVexApplication.getInstance()).edit()
                    .putInt(KEY_VERSION_PREFIX + type, version).apply();
        }
    }

    public Card() {
    }

    protected Card(Parcel in) {
        attribute = (Attribute) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(attribute);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
