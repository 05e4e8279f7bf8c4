/*
 * Static setters that write an item decoration, an RxPermissions instance and a voice list
 * straight into the package-private fields of a given VoiceFragment. Nothing is checked, and the
 * fragment stores the passed list object itself.
 */
package com.vellara.mvp.ui.fragment.library;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.mvp.model.entity.hero.library.Voice;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public final class VoiceFragmentInjector {
  public static void setDecoration(VoiceFragment instance,
      RecyclerView.ItemDecoration decoration) {
    instance.itemDecoration = decoration;
  }

  public static void setPermissions(VoiceFragment instance,
      RxPermissions permissions) {
    instance.mRxPermissions = permissions;
  }

  public static void setVoices(VoiceFragment instance, List<Voice> data) {
    instance.dataSource = data;
  }
}
