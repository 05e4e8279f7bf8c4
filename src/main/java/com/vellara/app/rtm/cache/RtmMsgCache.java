/*
 * Keeps one process-wide pair of in-memory message stores: an LRU store keyed by message id and a
 * map keyed by a peer's user id. Callers go through getInstance, and resetInstance drops both
 * stores so the next getInstance starts empty.
 */
package com.vellara.app.rtm.cache;

import android.util.LruCache;

import com.vellara.mvp.model.entity.im.RtmMsg;

import java.util.HashMap;
import java.util.Map;

public class RtmMsgCache {
    private static RtmMsgCache instance;
    private static int maxSize = 1000;

    private LruCache<String, RtmMsg> messagesById = new LruCache<>(maxSize);
    /**
     * Unbounded map. A later put under the same peer id replaces the earlier message, so each peer
     * holds only the most recently stored one.
     */
    private Map<String, RtmMsg> messagesByPeer = new HashMap<>();

    private RtmMsgCache() {
    }

    public static void resetInstance() {
        instance = null;
    }

    public static RtmMsgCache getInstance() {
        if (instance == null) {
            synchronized (RtmMsgCache.class) {
                if (instance == null) {
                    instance = new RtmMsgCache();
                }
            }
        }
        return instance;
    }

    public RtmMsg getByPeerId(String peerId) {
        return this.messagesByPeer.get(peerId);
    }

    public void putByFromId(RtmMsg msg) {
        this.messagesByPeer.put(msg.getFromId(), msg);
    }

    public void putByToId(RtmMsg msg) {
        this.messagesByPeer.put(msg.getToId(), msg);
    }

    public void putById(RtmMsg msg) {
        this.messagesById.put(msg.getId(), msg);
    }
}
