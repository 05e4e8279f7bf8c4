/*
 * Looks up the five views of the publish layout into the activity's fields. It also attaches click
 * listeners that call onLanguageClick, onAddPictureClick and onPublishClick. The three clickable
 * views are kept in fields, so unbind can remove their listeners as well as null the activity's
 * fields. Construction follows inflation, and unbind may run only once.
 */
package com.vellara.mvp.ui.activity.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

/**
 * Binds the views of the publish screen, routes the language, add-picture and publish clicks, and clears them again.
 */
public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Kept only so that unbind can detach the listener; the same view also backs tvLanguage.
   */
  private View languageView;

  private View publishView;

  private View addPictureView;

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
    target.edtTags = Utils.findRequiredViewAsType(source, R.id.edtTags, "field 'edtTags'", EditText.class);
    // tvLanguage is both a field and a click target, so it is found once, cast to TextView, and
    // reused for the listener.
    View view = Utils.findRequiredView(source, R.id.tvLanguage, "field 'tvLanguage' and method 'onLanguageClick'");
    target.tvLanguage = Utils.castView(view, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    languageView = view;
    // The debouncing listener drops taps that come in quick succession, so one tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick();
      }
    });
    target.recyclerViewPictures = Utils.findRequiredViewAsType(source, R.id.recyclerViewPictures, "field 'recyclerViewPictures'", RecyclerView.class);
    // The add-picture button has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btnAddPicture, "method 'onAddPictureClick'");
    addPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPictureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPublish, "method 'onPublishClick'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTitle = null;
    target.edtContent = null;
    target.edtTags = null;
    target.tvLanguage = null;
    target.recyclerViewPictures = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold the activity through them.
    languageView.setOnClickListener(null);
    languageView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    addPictureView.setOnClickListener(null);
    addPictureView = null;
  }
}
