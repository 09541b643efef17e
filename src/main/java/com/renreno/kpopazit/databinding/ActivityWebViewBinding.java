/*
 * Binds the web view screen's layout. inflate builds R.layout.activity_web_view and hands its root
 * to bind. bind requires both the app bar include and a WebView, wraps the app bar in
 * AppBarGeneralBinding, and constructs the binding only when both exist.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarGeneralBinding appBarWeb;

  @NonNull
  public final WebView wvWebView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarGeneralBinding appBarWeb, @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.appBarWeb = appBarWeb;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    String missingName;
    missingId: {
      missingName = "appBarWeb";
      View appBarWeb = rootView.findViewById(R.id.app_bar_web);
      if (appBarWeb == null) {
        break missingId;
      }
      AppBarGeneralBinding binding_appBarWeb = AppBarGeneralBinding.bind(appBarWeb);

      missingName = "wvWebView";
      WebView wvWebView = rootView.findViewById(R.id.wv_web_view);
      if (wvWebView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. wvWebView is
      // returned as found, with no WebView settings applied here.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, binding_appBarWeb, wvWebView);
    }
    // Reached only through a break, so the message names "appBarWeb" or "wvWebView", whichever
    // lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
