/*
 * A mutable bean whose setters fill all seven fields, while only the name, lottery type, drawing
 * date and price have getters.
 */
package com.renlania.android.model;

/**
 * Plain holder for one lottery group as the backend sends it; every field is a String.
 */
public class MyGroup {

	/**
	 * With no access modifier, classes in this package can read these directly, and each stays
	 * null until its setter runs.
	 */
	String id,gp_name,status,created,lottery_type,drawing_date,price;

	public void setId(String id) {
		this.id = id;
	}

	public String getGp_name() {
		return gp_name;
	}

	public void setGp_name(String gp_name) {
		this.gp_name = gp_name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getLottery_type() {
		return lottery_type;
	}

	public void setLottery_type(String lottery_type) {
		this.lottery_type = lottery_type;
	}

	public String getDrawing_date() {
		return drawing_date;
	}

	public void setDrawing_date(String drawing_date) {
		this.drawing_date = drawing_date;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
