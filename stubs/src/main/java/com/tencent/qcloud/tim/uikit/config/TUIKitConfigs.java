package com.tencent.qcloud.tim.uikit.config;

/**
 * Stand-in for TUIKit's TUIKitConfigs, the settings handed to TUIKit.init (TUIKit is not served).
 * The in-memory chat needs no setting, so it holds none.
 */
public class TUIKitConfigs {
}
