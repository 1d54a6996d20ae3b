/*
 * Joins rootpath, FPath and FName with slashes; a null part becomes the text "null".
 */
package com.fenrelin.nicegifs.databeans;

public class NewPicInfo {

    String FName;
    String FPath;

    public String getFilePath(String rootpath) {
        return rootpath + "/" + FPath + "/" + FName;
    }
}
