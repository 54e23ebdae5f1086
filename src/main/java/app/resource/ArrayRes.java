/*
 * Declares the int ids of the app's array resources, from the expression list to the file-ending
 * groups, as consecutive public static final values that nothing computes at run time.
 */
package app.resource;

public final class ArrayRes {
	/**
	 * These are compile-time constants that callers copy in when compiled, so a changed value
	 * needs its callers rebuilt.
	 */
	public static final int expression_list = 2131296256, 
			fileEndingAudio = 2131296257, 
			fileEndingExcel = 2131296258, 
			fileEndingImage = 2131296259, 
			fileEndingPPT = 2131296260, 
			fileEndingPackage = 2131296261, 
			fileEndingPdf = 2131296262, 
			fileEndingText = 2131296263, 
			fileEndingVideo = 2131296264, 
			fileEndingWebText = 2131296265, 
			fileEndingWord = 2131296266;
}
