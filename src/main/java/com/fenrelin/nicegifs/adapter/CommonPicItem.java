/*
 * Holds one list row of up to two pictures from one category in parallel arrays, slot 0 for the
 * left picture and slot 1 for the right; validCount tells how many slots are filled.
 */
package com.fenrelin.nicegifs.adapter;

final class CommonPicItem {

	int cid;
	int[] tids;
	String groupName;
	String[] titles;
	String[] descs;
	String[] filePaths;
	int[] praiseNums;
	int[] shareNums;
	int[] commentNums;

	int validCount;

	public CommonPicItem(int cid, int[] tids, String gn, String[] titles,
			String[] descs, String[] filePaths, int[] pnums, int[] snums,
			int[] cnums) {
		this.tids = new int[2];
		this.titles = new String[2];
		this.descs = new String[2];
		this.filePaths = new String[2];
		this.praiseNums = new int[2];
		this.shareNums = new int[2];
		this.commentNums = new int[2];
		this.cid = cid;
		this.groupName = gn;

		// Copies values into this row's own arrays, so the caller may reuse its arrays for the
		// next row.
		for (int j = 0; j < tids.length; j++) {
			this.tids[j] = tids[j];
			this.titles[j] = titles[j];
			this.descs[j] = descs[j];
			this.filePaths[j] = filePaths[j];
			this.praiseNums[j] = pnums[j];
			this.shareNums[j] = snums[j];
			this.commentNums[j] = cnums[j];
		}
	}

}
