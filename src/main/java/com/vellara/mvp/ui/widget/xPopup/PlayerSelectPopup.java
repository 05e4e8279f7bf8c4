/*
 * Lists the given RoleData entries in a vertical RecyclerView through PlayerSelectViewAdapter.
 * When the adapter reports a selection change, saveSelectedRole runs, a ProgressEvent(2) is posted
 * on the default EventBus, and c() is called, in that order. The roles list is passed both to the
 * adapter's constructor and to setRoles.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.e.j;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.event.ProgressEvent;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.player.RoleData;
import com.vellara.mvp.ui.adapter.PlayerSelectViewAdapter;

import timber.log.Timber;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class PlayerSelectPopup extends c_2 {
    ArrayList<RoleData> roles;
    public RecyclerView recyclerView;
    PlayerSelectViewAdapter adapter;

    public PlayerSelectPopup(Context context, ArrayList<RoleData> roles) {
        super(context);
        this.roles = roles;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_player_selector_pop;
    }

    @Override
    protected void p() {
        super.p();

        recyclerView = findViewById(R.id.swipe_target);
        // The adapter is created inside p() because it needs the context and the stored roles.
        adapter = new PlayerSelectViewAdapter(getContext(), roles, new PlayerSelectViewAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                // Saving happens before the event is posted, and before c().
                saveSelectedRole();
                EventBus.getDefault().post(new ProgressEvent(2));
                PlayerSelectPopup.this.c();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setRoles(roles);
    }

    public void saveSelectedRole() {
        RoleData roleData = adapter.getSelectedRole();
        // With no selected role nothing is written, but the event is still posted and c() is still
        // called.
        if(roleData != null) {
            Timber.d("MBCOMICS:mlSessionKey updated");
            Timber.d("MBCOMICS:mlRoleKey updated");
            // The role's mlSessionKey and role key are passed to j.a(getContext()).a under the
            // keys "sp_ml_session_key" and "sp_ml_role_key".
            j.a(getContext()).a("sp_ml_session_key", roleData.mlSessionKey);
            j.a(getContext()).a("sp_ml_role_key", roleData.getRoleKey());
        }
    }
}
