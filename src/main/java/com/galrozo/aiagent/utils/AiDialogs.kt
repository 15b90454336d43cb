package com.galrozo.aiagent.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

/**
 * A two-button dialog. Null texts take "确定"/"取消"; an empty cancelText leaves the cancel button
 * out.
 */
fun showSureDialog(
    message: String,
    context: Activity,
    title: String? = null,
    cancelText: String? = null,
    sureText: String? = null,
    cancel: (() -> Unit)? = null,
    sure: (() -> Unit)? = null
) {
    val builder = AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(if (sureText.isNullOrEmpty()) "确定" else sureText) { _, _ -> sure?.invoke() }
    if (!title.isNullOrEmpty()) {
        builder.setTitle(title)
    }
    if (cancelText != "") {
        builder.setNegativeButton(cancelText ?: "取消") { _, _ -> cancel?.invoke() }
    }
    builder.show()
}

/**
 * A one-button notice; closing it runs onClose.
 */
fun showNoUseDialog(message: String, context: Context, onClose: () -> Unit) {
    AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton("确定") { _, _ -> onClose() }
        .show()
}
