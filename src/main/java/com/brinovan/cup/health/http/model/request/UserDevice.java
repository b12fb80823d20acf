/*
 * Describes a device for a request: a numeric device type, a current version, user, UUID and
 * channel identifiers, and a username, each reached through a plain getter and setter.
 */
package com.brinovan.cup.health.http.model.request;

public class UserDevice {
	/**
	 * A primitive int, so it reads 0 until setDeviceType is called, while the String fields stay
	 * null.
	 */
	private int deviceType;
	private String currentVersion;
	private String deviceUserId;
	private String deviceUUID;
	private String deviceChannelId;
	private String username;
	public String getCurrentVersion() {
		return currentVersion;
	}
	public String getDeviceChannelId() {
		return deviceChannelId;
	}
	public int getDeviceType() {
		return deviceType;
	}
	public String getDeviceUUID() {
		return deviceUUID;
	}
	public String getDeviceUserId() {
		return deviceUserId;
	}
	public String getUsername() {
		return username;
	}
	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}
	public void setDeviceChannelId(String deviceChannelId) {
		this.deviceChannelId = deviceChannelId;
	}
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	public void setDeviceUUID(String deviceUUID) {
		this.deviceUUID = deviceUUID;
	}
	public void setDeviceUserId(String deviceUserId) {
		this.deviceUserId = deviceUserId;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
}
