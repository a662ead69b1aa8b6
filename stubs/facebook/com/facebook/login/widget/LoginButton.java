// Stand-in for the Facebook SDK's login button (sign-in service, not available here): with no Facebook
// login to start, a click ends the attempt: a still valid current token logs in, else the login fails.
package com.facebook.login.widget;

import android.content.Context;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = new ArrayList<>();

    public LoginButton(Context context) {
        super(context);
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }

    public void registerCallback(CallbackManagerImpl callbackManager, FacebookCallback<LoginResult> callback) {
        setOnClickListener(v -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null && !token.isExpired()) {
                callback.onSuccess(new LoginResult(token));
            } else {
                callback.onError(new FacebookException("Facebook Login is not available"));
            }
        });
    }
}
