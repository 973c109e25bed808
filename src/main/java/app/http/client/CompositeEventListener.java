/*
 * Fans out each OkHttp call lifecycle event to every EventListener in the listeners list, one
 * after another in list order. Each override takes a fresh iterator over the shared list and
 * passes its arguments on unchanged. One instance can therefore be installed on a client while
 * several listeners observe the same call. The list must be set before the first event arrives, or
 * the first callback throws NullPointerException; with an empty list every callback simply
 * returns. No callback catches exceptions, so a listener that throws stops delivery of that event
 * to the listeners after it, and the exception propagates out of the callback.
 */
package app.http.client;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeEventListener extends EventListener {
  /**
   * Raw list, cast to EventListener only when an event reaches each element, so a non-listener
   * element fails with ClassCastException at that point. Adding or removing entries during
   * delivery may make the iterator throw ConcurrentModificationException.
   */
  public ArrayList listeners;

  /**
   * Every method here has this shape: the while(true) loop returns once the iterator is exhausted
   * and otherwise forwards to the next listener, so two listeners mean two calls, then a return.
   */
  public final void callEnd(Call call) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).callEnd(call);
    }
  }

  /**
   * The same IOException instance goes to every listener; none is given its own copy.
   */
  public final void callFailed(Call call, IOException exception) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).callFailed(call, exception);
    }
  }

  public final void callStart(Call call) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).callStart(call);
    }
  }

  public final void connectEnd(Call call, InetSocketAddress inetaddress, Proxy proxy, Protocol httpProtocol) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).connectEnd(call, inetaddress, proxy, httpProtocol);
    }
  }

  public final void connectFailed(Call call, InetSocketAddress socketAddress, Proxy proxy, Protocol protocol, IOException exception) {
    InetSocketAddress inetSocketAddress = socketAddress;
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).connectFailed(call, inetSocketAddress, proxy, null, exception);
    }
  }

  public final void connectStart(Call call, InetSocketAddress inetaddress, Proxy proxy) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).connectStart(call, inetaddress, proxy);
    }
  }

  /**
   * Pairs with connectionReleased below: each listener sees the same Connection object at acquire
   * and at release.
   */
  public final void connectionAcquired(Call call, Connection connection) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).connectionAcquired(call, connection);
    }
  }

  public final void connectionReleased(Call call, Connection connection) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).connectionReleased(call, connection);
    }
  }

  /**
   * The host name and raw address list are passed through as received, so every listener sees the
   * same list object.
   */
  public final void dnsEnd(Call call, String str, List list) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).dnsEnd(call, str, list);
    }
  }

  public final void dnsStart(Call call, String str) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).dnsStart(call, str);
    }
  }

  /**
   * The byte count is copied into a local and handed unchanged to each listener.
   */
  public final void requestBodyEnd(Call call, long count) {
    long byteCount = count;
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).requestBodyEnd(call, byteCount);
    }
  }

  public final void requestBodyStart(Call call) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).requestBodyStart(call);
    }
  }

  public final void requestHeadersEnd(Call call, Request request) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).requestHeadersEnd(call, request);
    }
  }

  public final void requestHeadersStart(Call call) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).requestHeadersStart(call);
    }
  }

  public final void responseBodyEnd(Call call, long count) {
    long byteCount = count;
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).responseBodyEnd(call, byteCount);
    }
  }

  public final void responseBodyStart(Call call) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).responseBodyStart(call);
    }
  }

  public final void responseHeadersEnd(Call call, Response httpResp) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).responseHeadersEnd(call, httpResp);
    }
  }

  public final void responseHeadersStart(Call call) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).responseHeadersStart(call);
    }
  }

  /**
   * The Handshake is forwarded as received, after secureConnectStart has been fanned out the same
   * way for this call.
   */
  public final void secureConnectEnd(Call call, Handshake handshake) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).secureConnectEnd(call, handshake);
    }
  }

  public final void secureConnectStart(Call call) {
    Iterator iterator = this.listeners.iterator();

    while(true) {
      if (!iterator.hasNext()) {
        return;
      }

      ((EventListener)iterator.next()).secureConnectStart(call);
    }
  }
}
