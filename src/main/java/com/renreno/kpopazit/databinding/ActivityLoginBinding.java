/*
 * Gives typed, non-null access to three views of the activity_login layout: one Button and two
 * plain Views. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, then call bind. bind looks up each view by ID and throws NullPointerException naming the
 * first one missing.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLoginLogin;

  @NonNull
  public final View vBtnFacebookLogin;

  @NonNull
  public final View vBtnGoogleLogin;

  /**
   * The two View parameters can be swapped without a compile error, so keep their order in step
   * with the call in bind.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLoginLogin,
      @NonNull View vBtnFacebookLogin, @NonNull View vBtnGoogleLogin) {
    this.rootView = rootView;
    this.btnLoginLogin = btnLoginLogin;
    this.vBtnFacebookLogin = vBtnFacebookLogin;
    this.vBtnGoogleLogin = vBtnGoogleLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the root is added by hand, so a null parent combined with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.btn_login_login;
      missingName = "btnLoginLogin";
      Button btnLoginLogin = rootView.findViewById(id);
      if (btnLoginLogin == null) {
        break missingId;
      }

      id = R.id.v_btn_facebook_login;
      missingName = "vBtnFacebookLogin";
      View vBtnFacebookLogin = rootView.findViewById(id);
      if (vBtnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.v_btn_google_login;
      missingName = "vBtnGoogleLogin";
      View vBtnGoogleLogin = rootView.findViewById(id);
      if (vBtnGoogleLogin == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLoginLogin,
          vBtnFacebookLogin, vBtnGoogleLogin);
    }
    // The button is looked up first. A layout missing both the Facebook and Google views therefore
    // reports vBtnFacebookLogin.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
