/*
 * Runnable that writes the stored tid set through SharePreferenceHelper when run; CommentHandler
 * posts it after adding a tid.
 */
package com.fenrelin.nicegifs;

import com.fenrelin.nicegifs.network.utils.SharePreferenceHelper;

final class SaveTidsRunnable implements Runnable {

	final CommentHandler commentHandler;

	SaveTidsRunnable(CommentHandler commentHandler) {
		this.commentHandler = commentHandler;
	}

	@Override
	public final void run() {
		SharePreferenceHelper.getInstance().saveTIDS();
	}
}
