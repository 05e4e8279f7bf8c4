/*
 * Bottom action sheet with report, delete and edit rows for a community item. The three
 * constructors differ only in defaults: canDelete and isOwner start false unless they are passed.
 * In p() the flags pick the rows: delete follows canDelete, edit shows only for the owner and
 * report shows only for a non-owner, so report and edit never show together. Each click goes to
 * the listener, and delete and edit then call c().
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.c.c_2;
import com.vellara.mobile.R;

public class CommunityOperationPop extends c_2 {

    LinearLayout layoutReport;
    LinearLayout layoutDelete;
    LinearLayout layoutEdit;
    public OnOperationListener listener;
    public boolean canDelete;
    public boolean isOwner;

    public CommunityOperationPop(@NonNull Context context, OnOperationListener listener) {
        super(context);
        this.listener = listener;
        this.canDelete = false;
        this.isOwner = false;
    }

    public CommunityOperationPop(@NonNull Context context, OnOperationListener listener, boolean canDelete) {
        super(context);
        this.listener = listener;
        this.canDelete = canDelete;
        this.isOwner = false;
    }

    public CommunityOperationPop(@NonNull Context context, OnOperationListener listener, boolean canDelete, boolean isOwner) {
        super(context);
        this.listener = listener;
        this.canDelete = canDelete;
        this.isOwner = isOwner;
    }

    public interface OnOperationListener {

        void onReportClick();

        void onDeleteClick();

        void onEditClick();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_community_operation;
    }

    @Override
    protected void p() {
        super.p();

        layoutReport = (LinearLayout) findViewById(R.id.llReport);
        layoutDelete = (LinearLayout) findViewById(R.id.llDelete);
        layoutEdit = (LinearLayout) findViewById(R.id.llEdit);
        // Example: canDelete=true with isOwner=false shows delete and report and hides edit, while
        // canDelete=false with isOwner=true shows only edit.
        layoutDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        layoutEdit.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        layoutReport.setVisibility(isOwner ? View.GONE : View.VISIBLE);

        layoutReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Report only notifies the listener and does not call c(), so whatever follows is
                // left to the listener.
                listener.onReportClick();
            }
        });

        layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick();
                // c() runs after the listener call, so the listener handles the click first.
                c();

            }
        });


        layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick();
                c();
            }
        });
    }



}
