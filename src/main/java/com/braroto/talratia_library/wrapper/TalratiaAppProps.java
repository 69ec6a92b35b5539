package com.braroto.talratia_library.wrapper;

import java.util.ArrayList;
import java.util.Date;

/**
 * The SDK's support information (genSupportInfo): version, configuration, device key and the
 * risk items.
 */
public class TalratiaAppProps {

	private String majorVersion;
	private String minorVersion;
	private String build;
	private String apiLevel;
	private String configurationVersion;
	private Date lastConfUpdateDate;
	private String deviceKey;
	private ArrayList<TalratiaRiskItem> riskItems;

	public String getMajorVersion() {
		return majorVersion;
	}

	public void setMajorVersion(String majorVersion) {
		this.majorVersion = majorVersion;
	}

	public String getMinorVersion() {
		return minorVersion;
	}

	public void setMinorVersion(String minorVersion) {
		this.minorVersion = minorVersion;
	}

	public String getBuild() {
		return build;
	}

	public void setBuild(String build) {
		this.build = build;
	}

	public String getApiLevel() {
		return apiLevel;
	}

	public void setApiLevel(String apiLevel) {
		this.apiLevel = apiLevel;
	}

	public String getConfigurationVersion() {
		return configurationVersion;
	}

	public void setConfigurationVersion(String configurationVersion) {
		this.configurationVersion = configurationVersion;
	}

	public Date getLastConfUpdateDate() {
		return lastConfUpdateDate;
	}

	public void setLastConfUpdateDate(Date lastConfUpdateDate) {
		this.lastConfUpdateDate = lastConfUpdateDate;
	}

	public String getDeviceKey() {
		return deviceKey;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	public ArrayList<TalratiaRiskItem> getRiskItems() {
		return riskItems;
	}

	public void setRiskItems(ArrayList<TalratiaRiskItem> riskItems) {
		this.riskItems = riskItems;
	}
}
