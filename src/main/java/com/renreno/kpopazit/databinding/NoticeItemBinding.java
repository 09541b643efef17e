/*
 * Binds the notice_item layout, exposing two nested ConstraintLayout containers and three
 * TextViews under a ConstraintLayout root. inflate builds the view tree and hands it to bind. bind
 * resolves the five ids in declaration order and passes them, with the root, to the private
 * constructor. If any id is absent no binding is made, and the thrown NullPointerException carries
 * the field name of the first id that failed.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerMainNoticeItem;

  @NonNull
  public final ConstraintLayout clContainerTitleNoticeItem;

  @NonNull
  public final TextView tvCreateDateNoticeItem;

  @NonNull
  public final TextView tvMainNoticeItem;

  @NonNull
  public final TextView tvTitleNoticeItem;

  private NoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerMainNoticeItem,
      @NonNull ConstraintLayout clContainerTitleNoticeItem,
      @NonNull TextView tvCreateDateNoticeItem, @NonNull TextView tvMainNoticeItem,
      @NonNull TextView tvTitleNoticeItem) {
    this.rootView = rootView;
    this.clContainerMainNoticeItem = clContainerMainNoticeItem;
    this.clContainerTitleNoticeItem = clContainerTitleNoticeItem;
    this.tvCreateDateNoticeItem = tvCreateDateNoticeItem;
    this.tvMainNoticeItem = tvMainNoticeItem;
    this.tvTitleNoticeItem = tvTitleNoticeItem;
  }

  /**
   * Returns the view handed to bind, which on the inflate paths is the layout's top-level view
   * that callers attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that parent
   * without adding it. That suits a caller that inserts the view itself.
   */
  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      // The first lookup to return null jumps straight to the throw, so later ids are not
      // searched. For example, a layout lacking only tv_main_notice_item fails with a message
      // ending in tvMainNoticeItem, after the two containers and the date view were found.
      id = R.id.cl_container_main_notice_item;
      missingName = "clContainerMainNoticeItem";
      ConstraintLayout clContainerMainNoticeItem = rootView.findViewById(id);
      if (clContainerMainNoticeItem == null) {
        break missingId;
      }

      id = R.id.cl_container_title_notice_item;
      missingName = "clContainerTitleNoticeItem";
      ConstraintLayout clContainerTitleNoticeItem = rootView.findViewById(id);
      if (clContainerTitleNoticeItem == null) {
        break missingId;
      }

      id = R.id.tv_create_date_notice_item;
      missingName = "tvCreateDateNoticeItem";
      TextView tvCreateDateNoticeItem = rootView.findViewById(id);
      if (tvCreateDateNoticeItem == null) {
        break missingId;
      }

      id = R.id.tv_main_notice_item;
      missingName = "tvMainNoticeItem";
      TextView tvMainNoticeItem = rootView.findViewById(id);
      if (tvMainNoticeItem == null) {
        break missingId;
      }

      id = R.id.tv_title_notice_item;
      missingName = "tvTitleNoticeItem";
      TextView tvTitleNoticeItem = rootView.findViewById(id);
      if (tvTitleNoticeItem == null) {
        break missingId;
      }

      return new NoticeItemBinding((ConstraintLayout) rootView, clContainerMainNoticeItem,
          clContainerTitleNoticeItem, tvCreateDateNoticeItem, tvMainNoticeItem, tvTitleNoticeItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
