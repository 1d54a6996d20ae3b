/*
 * Holds one image file name, which TopicPicsInfo.getFilePath reads directly as PName.
 */
package com.fenrelin.nicegifs.databeans;

public class ImageInfo {

    String PName;

    public void testSetParams(String pName) {
        PName = pName;
    }

}
