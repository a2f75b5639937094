package com.garrobex.acc;

/***
 * Statistics object: type, count and UI action data.
 */
public class AccStats extends AccBase {
	static {
		System.loadLibrary("accjwrap");
	}

	/**
	 * Wraps a native stats handle; only the two-argument constructor can make it owned.
	 */
	protected AccStats(long handle) {
		this.handle = handle;

		msgQueue = AccSession.getMsgQueue();
	}

	protected AccStats(long handle, boolean handleMemory) {
		this(handle);

		this.handleMemory = handleMemory;
	}

	private native void Destroy(long handle);

	/**
	 * Frees the native stats object only when handleMemory is true.
	 */
	protected void finalize() {
		if (handleMemory) {
			Destroy(handle);
		}
	}

	// Getters & Setters
	private native int GetType(long handle);
	/***
	 * The type of the stats
	 */
	public int getType() throws AccException {
		return GetType(handle);
	}

	private native void SetType(long handle, int type);
	/***
	 * The type of the stats
	 */
	public void setType(int type) throws AccException {
		// Type and count are plain ints passed straight to the native object.
		SetType(handle, type);
	}



	private native int GetCount(long handle);
	/***
	 * The count of the stats
	 */
	public int getCount() throws AccException {
		return GetCount(handle);
	}

	private native void SetCount(long handle, int count);
	/***
	 * The count of the stats
	 */
	public void setCount(int count) throws AccException {
		SetCount(handle, count);
	}



	private native String GetUiActionId(long handle);
	/***
	 * The UI action id
	 */
	public String getUiActionId() throws AccException {
		return GetUiActionId(handle);
	}

	private native void SetUiActionId(long handle, String uiActionId);
	/***
	 * The UI action id
	 */
	public void setUiActionId(String uiActionId) throws AccException {
		SetUiActionId(handle, uiActionId);
	}



	private native String GetUiActionSpecificData(long handle);
	/***
	 * Data specific to the UI action
	 */
	public String getUiActionSpecificData() throws AccException {
		return GetUiActionSpecificData(handle);
	}

	private native void SetUiActionSpecificData(long handle, String uiActionSpecificData);
	/***
	 * Data specific to the UI action
	 */
	public void setUiActionSpecificData(String uiActionSpecificData) throws AccException {
		SetUiActionSpecificData(handle, uiActionSpecificData);
	}


}
