package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (the served SDK needs a native library and a
 * cloud login). Instead of a cloud profile it is the profile ChatStore keeps in memory.
 */
public class V2TIMUserFullInfo implements Serializable {

    String faceUrl;

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
