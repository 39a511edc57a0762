package app.core.main.chat.v4;

import app.chat.v4.DefaultChatFragment;

/**
 * The live-room tab of the scenes pager. The live-room kit is not part of this build, so the tab
 * shows what DefaultChatFragment shows.
 */
public class LiveRoomFragment extends DefaultChatFragment {
}
