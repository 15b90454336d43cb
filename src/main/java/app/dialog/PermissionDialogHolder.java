/*
 * Holds a fixed context plus a mutable dialog and view binding, both null until assigned.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.elvizo.aiznyyth.databinding.DialogPermissionBinding;

/**
 * 权限请求弹窗持有器
 */
public class PermissionDialogHolder {

    public final Context context;
    public Dialog dialog = null;
    public DialogPermissionBinding binding;

    public PermissionDialogHolder(Context context) {
        this.context = context;
    }
}
