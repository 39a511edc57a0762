/*
 * Stand-in for vivo push's UPSNotificationMessage, a pushed notification. It holds only the
 * custom parameters the app reads; the stand-in push service delivers none.
 */
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class UPSNotificationMessage {

    private final Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{params=" + params + "}";
    }
}
