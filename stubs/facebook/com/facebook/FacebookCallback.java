// Stand-in for the Facebook SDK (sign-in service, not available here): the result callback of a Facebook login.
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
