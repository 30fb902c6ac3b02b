/*
 * Holds one lottery ticket record as eight text values, each read and written through a plain
 * getter and setter pair with no checks or conversion.
 */
package com.renlania.android.model;

public class MyTickets {
	
	/**
	 * Fields are package-private, so classes in this package can bypass the accessors; each starts
	 * as null until its setter runs.
	 */
	String lottery_type,country,state,lottery_no,lottery_amt,redball,draw_date,finalStatus;

	public String getLottery_type() {
		return lottery_type;
	}

	public void setLottery_type(String lottery_type) {
		this.lottery_type = lottery_type;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getLottery_no() {
		return lottery_no;
	}

	public void setLottery_no(String lottery_no) {
		this.lottery_no = lottery_no;
	}

	/**
	 * Returns the amount exactly as stored text; callers must parse it themselves.
	 */
	public String getLottery_amt() {
		return lottery_amt;
	}

	public void setLottery_amt(String lottery_amt) {
		this.lottery_amt = lottery_amt;
	}

	public String getRedball() {
		return redball;
	}

	public void setRedball(String redball) {
		this.redball = redball;
	}

	public String getDraw_date() {
		return draw_date;
	}

	public void setDraw_date(String draw_date) {
		this.draw_date = draw_date;
	}

	public String getFinalStatus() {
		return finalStatus;
	}

	public void setFinalStatus(String finalStatus) {
		this.finalStatus = finalStatus;
	}

	
}
