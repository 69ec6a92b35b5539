package com.braroto.talratia_library.wrapper;

import java.util.Date;

/**
 * One item of the SDK's risk assessment: its id, value, additional data and calculation date.
 */
public class TalratiaRiskItem {

	private String id;
	private int value;
	private String additional;
	private Date calcDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getAdditional() {
		return additional;
	}

	public void setAdditional(String additional) {
		this.additional = additional;
	}

	public Date getCalcDate() {
		return calcDate;
	}

	public void setCalcDate(Date calcDate) {
		this.calcDate = calcDate;
	}
}
