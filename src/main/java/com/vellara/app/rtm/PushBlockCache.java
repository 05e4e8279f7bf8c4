package com.vellara.app.rtm;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Peers who asked not to get push notices from this user.
 */
public class PushBlockCache
{
    private static final PushBlockCache instance = new PushBlockCache();

    private final Set<String> blocked = Collections.synchronizedSet(new HashSet<>());

    private PushBlockCache() {}

    public static PushBlockCache getInstance()
    {
        return instance;
    }

    public boolean isPushBlocked(String peerId)
    {
        return blocked.contains(peerId);
    }

    public void setPushBlocked(String peerId)
    {
        blocked.add(peerId);
    }

    public void setPushUnblocked(String peerId)
    {
        blocked.remove(peerId);
    }
}
