package com.elroro.vo;

/**
 * Result of a risk evaluation that goes with a command: the user activity and the evaluation id.
 */
public class TalratiaRiskResponse {
    private final String userActivity;
    private final String uuid;

    public TalratiaRiskResponse(String userActivity, String uuid) {
        this.userActivity = userActivity;
        this.uuid = uuid;
    }

    public String getUserActivity() {
        return userActivity;
    }

    public String getUuid() {
        return uuid;
    }
}
