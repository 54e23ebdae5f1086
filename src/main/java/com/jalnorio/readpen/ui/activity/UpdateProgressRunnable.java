/*
 * Pushes one fixed progress value into DDBUpdatePenActivity's progress bar and label; because it
 * touches views, it has to run on the UI thread.
 */
package com.jalnorio.readpen.ui.activity;

class UpdateProgressRunnable implements Runnable {
	final DDBUpdatePenActivity activity;
	final int progress;

	UpdateProgressRunnable(DDBUpdatePenActivity paramDDBUpdatePenActivity,
			int paramInt) {
		super();
		this.activity = paramDDBUpdatePenActivity;
		this.progress = paramInt;
	}

	public void run() {
		this.activity.progressBar.setProgress(this.progress);
		this.activity.progressText.setText(String.format("",
				new Object[] { Integer.valueOf(this.progress) }));
	}
}
