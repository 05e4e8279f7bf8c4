/*
 * Bottom sheet with cancel, delete, edit and report rows for an item. The constructor folds
 * ownership into canEdit, so edit shows only when both canEdit and isOwner are true. In p(),
 * delete is shown only to the owner and report only to others. Every click goes to the listener;
 * edit and report then call c(), while cancel and delete only notify it.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.c.c_2;
import com.vellara.mobile.R;

public class DeleteItemPop extends c_2 {

  public OnItemOperationListener listener;
  public boolean canEdit;
  public boolean isOwner;


  public DeleteItemPop(@NonNull Context context, OnItemOperationListener listener, boolean canEdit, boolean isOwner) {
    super(context);
    this.listener = listener;
    // Example: canEdit=true with isOwner=false stores false, so the edit row stays hidden.
    this.canEdit = canEdit && isOwner;
    this.isOwner = isOwner;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.bottom_dialog_delete_item;
  }

  @Override
  protected void p() {
    super.p();
    LinearLayout llCancel = (LinearLayout) findViewById(R.id.llCancel);
    LinearLayout llDelete = (LinearLayout) findViewById(R.id.llDelete);
    LinearLayout llEdit = (LinearLayout) findViewById(R.id.llEdit);
    LinearLayout llReport = (LinearLayout) findViewById(R.id.llReport);

    llEdit.setVisibility(canEdit ? View.VISIBLE : View.GONE);
    llReport.setVisibility(isOwner ? View.GONE : View.VISIBLE);
    llDelete.setVisibility(isOwner ? View.VISIBLE : View.GONE);
    llCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel and delete do not call c(), so the listener decides what happens next.
        listener.onCancel();

      }
    });

    llDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onDeleteClick();

      }
    });
    llEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onEditClick();
        c();

      }
    });

    llReport.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onReportClick();
        c();

      }
    });

  }



  public interface OnItemOperationListener {

    void onCancel();

    void onDeleteClick();

    void onEditClick();

    void onReportClick();

  }

}
