/*
 * Holds two strings about an uploaded file, fileUrl and fullPath, which are set and read
 * independently with no checks.
 */
package com.melsafen.yl.bean;

public class SingleUploadEntity {
    private String fileUrl;
    private String fullPath;

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }
}
