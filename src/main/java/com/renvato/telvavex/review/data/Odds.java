/*
 * Bundles a match's three odds groups (Sameodds, Hhad, Had) into one object that can travel
 * through an Android Parcel, for example inside an Intent or Bundle. The outer class writes each
 * group as a nested Parcelable and reads it back with that group's class loader. Each group writes
 * its own number and string fields in a fixed order. Every writeToParcel and its matching
 * protected Parcel constructor must list the same fields in the same order and with the same
 * types, because a Parcel stores no field names and any mismatch shifts every later read.
 */
package com.renvato.telvavex.review.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Odds implements Parcelable
{
	
	/**
	 * Any group may be null: writeParcelable records a null marker and readParcelable returns
	 * null, so a missing group survives the round trip as null.
	 */
	private Sameodds sameodds;
	private Hhad hhad;
	private Had had;

	public Sameodds getSameodds()
	{
		return sameodds;
	}

	public void setSameodds(Sameodds sameodds)
	{
		this.sameodds = sameodds;
	}

	public Hhad getHhad()
	{
		return hhad;
	}

	public void setHhad(Hhad hhad)
	{
		this.hhad = hhad;
	}

	public Had getHad()
	{
		return had;
	}

	public void setHad(Had had)
	{
		this.had = had;
	}
	
	
	//-----------Parcelable -------
	@Override
	public int describeContents() {
		// Zero means no file descriptors are carried in the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The groups go in as sameodds, hhad, had, and the Parcel constructor below reads them in
		// exactly this order.
		dest.writeParcelable(this.sameodds, flags);
		dest.writeParcelable(this.hhad, flags);
		dest.writeParcelable(this.had, flags);
	}

	public Odds() {
	}

	protected Odds(Parcel in) {
		// Each nested read gets its own class's loader so the platform can resolve the recorded
		// class name back to the right Creator.
		this.sameodds = in.readParcelable(Sameodds.class.getClassLoader());
		this.hhad = in.readParcelable(Hhad.class.getClassLoader());
		this.had = in.readParcelable(Had.class.getClassLoader());
	}

	/**
	 * Android finds this field by reflection under the exact name CREATOR, so it must stay public
	 * static final; newArray backs arrays of Odds read from a parcel.
	 */
	public static final Creator<Odds> CREATOR = new Creator<Odds>() {
		@Override
		public Odds createFromParcel(Parcel source) {
			return new Odds(source);
		}

		@Override
		public Odds[] newArray(int size) {
			return new Odds[size];
		}
	};

	/**
	 *@Description: 初始欧赔指数
	 */
	public static class Sameodds implements Parcelable
	{
		
		/**
		 * Sameodds keeps two triples of rates, each followed by a count, plus a last_updated
		 * string; the setters store plain values with no checks, and numbers never set stay 0.
		 */
		private float h_rate;
		private float d_rate;
		private float a_rate;
		private int had_count;
		private float hh_rate;
		private float hd_rate;
		private float ha_rate;
		private int hhad_count;
		private String last_updated;

		public float getH_rate()
		{
			return h_rate;
		}

		public void setH_rate(float h_rate)
		{
			this.h_rate = h_rate;
		}

		public float getD_rate()
		{
			return d_rate;
		}

		public void setD_rate(float d_rate)
		{
			this.d_rate = d_rate;
		}

		public float getA_rate()
		{
			return a_rate;
		}

		public void setA_rate(float a_rate)
		{
			this.a_rate = a_rate;
		}

		public int getHad_count()
		{
			return had_count;
		}

		public void setHad_count(int had_count)
		{
			this.had_count = had_count;
		}

		public float getHh_rate()
		{
			return hh_rate;
		}

		public void setHh_rate(float hh_rate)
		{
			this.hh_rate = hh_rate;
		}

		public float getHd_rate()
		{
			return hd_rate;
		}

		public void setHd_rate(float hd_rate)
		{
			this.hd_rate = hd_rate;
		}

		public float getHa_rate()
		{
			return ha_rate;
		}

		public void setHa_rate(float ha_rate)
		{
			this.ha_rate = ha_rate;
		}

		public int getHhad_count()
		{
			return hhad_count;
		}

		public void setHhad_count(int hhad_count)
		{
			this.hhad_count = hhad_count;
		}

		public String getLast_updated()
		{
			return last_updated;
		}

		public void setLast_updated(String last_updated)
		{
			this.last_updated = last_updated;
		}

		//-----------Parcelable -------
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The order is h, d, a, had_count, then hh, hd, ha, hhad_count, then last_updated;
			// floats and ints each take one four-byte slot, so swapping one for the other would
			// misread values without an error.
			dest.writeFloat(this.h_rate);
			dest.writeFloat(this.d_rate);
			dest.writeFloat(this.a_rate);
			dest.writeInt(this.had_count);
			dest.writeFloat(this.hh_rate);
			dest.writeFloat(this.hd_rate);
			dest.writeFloat(this.ha_rate);
			dest.writeInt(this.hhad_count);
			// writeString accepts null and readString then returns null, so an unset last_updated
			// is still null after unparcelling.
			dest.writeString(this.last_updated);
		}

		public Sameodds() {
		}

		protected Sameodds(Parcel in) {
			this.h_rate = in.readFloat();
			this.d_rate = in.readFloat();
			this.a_rate = in.readFloat();
			this.had_count = in.readInt();
			this.hh_rate = in.readFloat();
			this.hd_rate = in.readFloat();
			this.ha_rate = in.readFloat();
			this.hhad_count = in.readInt();
			this.last_updated = in.readString();
		}

		public static final Creator<Sameodds> CREATOR = new Creator<Sameodds>() {
			@Override
			public Sameodds createFromParcel(Parcel source) {
				return new Sameodds(source);
			}

			@Override
			public Sameodds[] newArray(int size) {
				return new Sameodds[size];
			}
		};
	}

	/**
	 *@Description: 让球赔率
	 */
	public static class Hhad implements Parcelable
	{
		
		/**
		 * Hhad and Had share the same fixedodds, a, d, h layout but differ in the names and order
		 * of their three rate fields.
		 */
		private float fixedodds;
		private float a;
		private float d;
		private float h;
		private float hh_rate;
		private float ha_rate;
		private float hd_rate;

		public float getFixedodds()
		{
			return fixedodds;
		}

		public void setFixedodds(float fixedodds)
		{
			this.fixedodds = fixedodds;
		}

		public float getA()
		{
			return a;
		}

		public void setA(float a)
		{
			this.a = a;
		}

		public float getD()
		{
			return d;
		}

		public void setD(float d)
		{
			this.d = d;
		}

		public float getH()
		{
			return h;
		}

		public void setH(float h)
		{
			this.h = h;
		}

		public float getHh_rate()
		{
			return hh_rate;
		}

		public void setHh_rate(float hh_rate)
		{
			this.hh_rate = hh_rate;
		}

		public float getHa_rate()
		{
			return ha_rate;
		}

		public void setHa_rate(float ha_rate)
		{
			this.ha_rate = ha_rate;
		}

		public float getHd_rate()
		{
			return hd_rate;
		}

		public void setHd_rate(float hd_rate)
		{
			this.hd_rate = hd_rate;
		}

		//-----------Parcelable -------
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeFloat(this.fixedodds);
			dest.writeFloat(this.a);
			dest.writeFloat(this.d);
			dest.writeFloat(this.h);
			// Hhad writes its rates as hh, ha, hd, while Sameodds uses hh, hd, ha; only the
			// pairing with this class's own constructor matters, not agreement between classes.
			dest.writeFloat(this.hh_rate);
			dest.writeFloat(this.ha_rate);
			dest.writeFloat(this.hd_rate);
		}

		public Hhad() {
		}

		protected Hhad(Parcel in) {
			this.fixedodds = in.readFloat();
			this.a = in.readFloat();
			this.d = in.readFloat();
			this.h = in.readFloat();
			this.hh_rate = in.readFloat();
			this.ha_rate = in.readFloat();
			this.hd_rate = in.readFloat();
		}

		public static final Creator<Hhad> CREATOR = new Creator<Hhad>() {
			@Override
			public Hhad createFromParcel(Parcel source) {
				return new Hhad(source);
			}

			@Override
			public Hhad[] newArray(int size) {
				return new Hhad[size];
			}
		};
	}

	/**
	 *@Description: 不让球赔率
	 */
	public static class Had implements Parcelable
	{
		
		private float fixedodds;
		private float a;
		private float d;
		private float h;
		private float h_rate;
		private float a_rate;
		private float d_rate;

		public float getFixedodds()
		{
			return fixedodds;
		}

		public void setFixedodds(float fixedodds)
		{
			this.fixedodds = fixedodds;
		}

		public float getA()
		{
			return a;
		}

		public void setA(float a)
		{
			this.a = a;
		}

		public float getD()
		{
			return d;
		}

		public void setD(float d)
		{
			this.d = d;
		}

		public float getH()
		{
			return h;
		}

		public void setH(float h)
		{
			this.h = h;
		}

		public float getH_rate()
		{
			return h_rate;
		}

		public void setH_rate(float h_rate)
		{
			this.h_rate = h_rate;
		}

		public float getA_rate()
		{
			return a_rate;
		}

		public void setA_rate(float a_rate)
		{
			this.a_rate = a_rate;
		}

		public float getD_rate()
		{
			return d_rate;
		}

		public void setD_rate(float d_rate)
		{
			this.d_rate = d_rate;
		}

		//-----------Parcelable -------
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeFloat(this.fixedodds);
			dest.writeFloat(this.a);
			dest.writeFloat(this.d);
			dest.writeFloat(this.h);
			// Had writes its rates as h, a, d, and its constructor reads them in that order.
			dest.writeFloat(this.h_rate);
			dest.writeFloat(this.a_rate);
			dest.writeFloat(this.d_rate);
		}

		public Had() {
		}

		protected Had(Parcel in) {
			this.fixedodds = in.readFloat();
			this.a = in.readFloat();
			this.d = in.readFloat();
			this.h = in.readFloat();
			this.h_rate = in.readFloat();
			this.a_rate = in.readFloat();
			this.d_rate = in.readFloat();
		}

		public static final Creator<Had> CREATOR = new Creator<Had>() {
			@Override
			public Had createFromParcel(Parcel source) {
				return new Had(source);
			}

			@Override
			public Had[] newArray(int size) {
				return new Had[size];
			}
		};
	}
}
