// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im;

import java.util.Map;

/** A message as the IM client sends it. */
public final class PhotonIMMessage {
    public String id;
    public int chatType;
    public String chatWith;
    public String from;
    public String to;
    public long time;
    public int messageType;
    public String content;
    public Map<Object, Object> extra;
    public PhotonIMCustomBody customBody;
}
