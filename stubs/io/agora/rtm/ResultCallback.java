// Stand-in for Agora RTM's ResultCallback: the answer of an asynchronous call, delivered on a worker thread.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
