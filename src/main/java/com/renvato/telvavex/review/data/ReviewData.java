/*
 * Holds a board and a list of business-layer matches and passes them between Android components as
 * a Parcelable. The two transform factories build it from network entities. Both convert each
 * Match.Entity with Match.transformBusiness and keep the source order.
 */
package com.renvato.telvavex.review.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvato.telvavex.match.entity.result.SameInitOddsOverview;

import java.util.ArrayList;
import java.util.List;

public class ReviewData implements Parcelable
{
	private Board board;

	private List<Match.Business> matchList;

	public Board getBoard()
	{
		return board;
	}

	public void setBoard(Board board)
	{
		this.board = board;
	}

	public List<Match.Business> getMatchList()
	{
		return matchList;
	}

	public void setMatchList(List<Match.Business> matchList)
	{
		this.matchList = matchList;
	}
	public ReviewData()
	{
		
	}

	// -----------Parcelable -------
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(this.board, flags);
		// writeTypedList stores the count and then each element; a null list is written as -1, and
		// createTypedArrayList gives null back.
		dest.writeTypedList(this.matchList);
	}

	protected ReviewData(Parcel in)
	{
		this.board = in.readParcelable(Board.class.getClassLoader());
		this.matchList = in.createTypedArrayList(Match.Business.CREATOR);
	}

	public static final Creator<ReviewData> CREATOR = new Creator<ReviewData>()
	{
		@Override
		public ReviewData createFromParcel(Parcel source)
		{
			return new ReviewData(source);
		}

		@Override
		public ReviewData[] newArray(int size)
		{
			return new ReviewData[size];
		}
	};

	public static ReviewData transform(ReviewDataEntity entity)
	{
		ReviewData reviewData = new ReviewData();
		reviewData.setBoard(entity.getResult().getBoard());
		List<Match.Business> matchList = new ArrayList<>();
		// The for-each over getMatch() throws NullPointerException if that list is null; an empty
		// list yields an empty matchList.
		for (Match.Entity e : entity.getResult().getMatch())
		{
			Match.Business m = Match.transformBusiness(e);
			matchList.add(m);
		}
		reviewData.setMatchList(matchList);
		return reviewData;
	}
	
	public static ReviewData transform(SameInitOddsOverview entity)
	{
		ReviewData reviewData = new ReviewData();
		// This overview carries no board, so the result always has a null board and exactly one
		// match.
		reviewData.setBoard(null);
		List<Match.Business> matchList = new ArrayList<>();
		// Raw list: the overview result is read back as a match entity
		List matchEntityList = new ArrayList<>();
		matchEntityList.add(entity.getResult());
		for (Match.Entity e : (List<Match.Entity>) matchEntityList)
		{
			Match.Business m = Match.transformBusiness(e);
			matchList.add(m);
		}
		reviewData.setMatchList(matchList);
		return reviewData;
	}
	
	

}
