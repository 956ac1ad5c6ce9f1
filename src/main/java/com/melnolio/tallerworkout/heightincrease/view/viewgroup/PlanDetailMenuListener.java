/*
 * Handles the plan detail popup menu. Edit posts an on_edit_my_plan event that carries the current
 * plan. Rename opens an InputTextDialog filled with the plan name, and the result goes to
 * PlanRenameListener. Delete asks for confirmation first. The rename and delete listeners get this
 * object and reach the plan view through its view field.
 */
package com.melnolio.tallerworkout.heightincrease.view.viewgroup;

import android.app.AlertDialog;
import android.view.MenuItem;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.entity.EventBusEntity;
import com.melnolio.tallerworkout.heightincrease.view.dialog.InputTextDialog;

import androidx.appcompat.widget.PopupMenu;

import org.greenrobot.eventbus.EventBus;

class PlanDetailMenuListener implements PopupMenu.OnMenuItemClickListener {
    final PlanDetailView view;

    PlanDetailMenuListener(PlanDetailView view) {
        this.view = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each handled item returns true to mark the click as consumed.
        switch (item.getItemId()) {
            case R.id.btn_menu_edit_plan: {
                EventBus.getDefault()
                        .post(new EventBusEntity("on_edit_my_plan", view.plan));
                return true;
            }
            case R.id.btn_menu_rename_plan: {
                InputTextDialog dialog = new InputTextDialog(view.context,
                        view.plan.getName(),
                        new PlanRenameListener(this));
                dialog.show();
                return true;
            }
            case R.id.btn_menu_delete_plan: {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.context);
                builder.setTitle(view.context.getString(R.string.delete_plan));
                builder.setMessage(view.context.getString(R.string.are_you_sure_want_to_delete_this_plan));
                // OK is set on the negative button and Close on the positive one, so OK runs the
                // deletion and Close only dismisses.
                builder.setNegativeButton(view.context.getString(R.string.ok), new PlanDeleteConfirmListener(this));
                builder.setPositiveButton(view.context.getString(R.string.close), new PlanDeleteCancelListener(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return true;
            }
            default:
                // Any other item returns false and is left unhandled here.
                return false;
        }
    }
}
