/*
 * Runs AppUtils.clearCache on its own named thread, which keeps file deletion off the caller's
 * thread.
 */
package com.fenrelin.nicegifs;

final class CacheCleanThread extends Thread {
	
	final HomeActivity activity;

	CacheCleanThread(HomeActivity activity, String threadName) {
		super(threadName);
		this.activity = activity;
	}

	@Override
	public final void run() {
		AppUtils.clearCache();
	}
}
