/*
 * A shared, final ServiceStateListener with no members of its own, reached through instance.
 */
package app.chat;

import app.adapter.ServiceStateAdapter;

public final class DefaultCallback implements ServiceStateAdapter.ServiceStateListener{

    public static final DefaultCallback instance = new DefaultCallback();
}
