/*
 * Base for HTTP requests that run on their own thread. start launches run on a new Thread;
 * subclasses store that thread and end by calling deliverResult. deliverResult and cancel are
 * synchronized on the instance, so whichever runs first decides whether the listener is called.
 */
package com.braroto.abancanetwork.utils.http;

import com.braroto.abancanetwork.model.CancelableAction;

public abstract class HttpClient implements Runnable, CancelableAction {
  public boolean cancelled, finished;
  public String url;
  public HttpClientListener listener;
  
  public Thread thread;

  public HttpClient(final HttpClientListener list, final String urlDestino) {
    listener=list;
    url=urlDestino;
  }
  
  public synchronized void deliverResult(final int host_code, final byte[] result, final String iv) {
    if (!cancelled) {
      listener.finished(host_code, result, iv);
      // finished is set only after the listener returns, so a cancel made during the callback
      // still sets cancelled.
      finished=true;
    }
  }

  public abstract String getMethod();

  @Override
  public synchronized boolean cancel() {
    if (!finished) {
      cancelled=true;
      try {
        // thread stays null until run stores it, so an early cancel throws here; the catch
        // swallows it and cancelled stays true.
        thread.interrupt();
      }
      catch (Exception e) {
      }
    }
    return cancelled;
  }

  public void start() {
    String.format("Starting %s Client ", getMethod());
    finished = false;
    new Thread(this).start();
  }

}
