/*
 * Holds a progress count, its total, a title and a preformatted percent string for display.
 */
package com.vellara.mvp.model.bean.t;

public class ProgressInfo {
	public int hasProgress;
	public int total;

	public String title;

	//百分比文本
	public String percent;

	public ProgressInfo() {
	}

	public ProgressInfo(int progress, int total, String remote_url, String percent) {
		// The progress argument is stored in hasProgress, and the remote_url argument is stored as
		// the title below.
		this.hasProgress = progress;
		this.total = total;
		this.percent = percent;
		this.title = remote_url;
	}

	/**
	 * Returns false only for exactly "0" or "0%". A null percent or "0.0%" counts as present.
	 */
	public boolean hasPercent(){
		return !"0".equals(percent) && !"0%".equals(percent);
	}
}
