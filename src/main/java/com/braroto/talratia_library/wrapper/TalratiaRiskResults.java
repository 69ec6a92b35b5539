package com.braroto.talratia_library.wrapper;

/**
 * The outcome of one risk notification: its id, the user activity and command it was for, the
 * SDK's return code and its text, and whether it succeeded. Until a notification runs, the code
 * is NOT_INITIALIZED.
 */
public class TalratiaRiskResults {

	private final String uuid;
	private String activity;
	private String commandName;
	private int resultCode = TasWrapErrorCode.NOT_INITIALIZED.getTasCode();
	private String resultTranslate;
	private boolean operationResult = false;

	public TalratiaRiskResults(String uuid) {
		this.uuid = uuid;
	}

	public String getUuid() {
		return uuid;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getCommandName() {
		return commandName;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultTranslate() {
		return resultTranslate;
	}

	public void setResultTranslate(String resultTranslate) {
		this.resultTranslate = resultTranslate;
	}

	public boolean isOperationResult() {
		return operationResult;
	}

	public void setOperationResult(boolean operationResult) {
		this.operationResult = operationResult;
	}
}
