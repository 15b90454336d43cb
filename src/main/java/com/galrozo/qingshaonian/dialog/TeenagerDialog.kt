/*
 * Dialog that shows message and, on confirm, dismisses itself and then calls listener.onConfirm;
 * close only dismisses. Both fields must be set before the view is created: message is read once
 * in onCreateView, and listener is lateinit.
 */
package com.galrozo.qingshaonian.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elvizo.aiznyyth.R

/**
 * Offers teen mode: shows the text [message]; confirming calls [listener].
 */
class TeenagerDialog : DialogFragment() {
    lateinit var listener: Listener
    /**
     * Stays empty unless set before the dialog is shown.
     */
    var message: String = ""

    interface Listener {
        fun onConfirm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.qsn_dialog_teenager, container, false)
        view.findViewById<TextView>(R.id.qsn_tv_message).text = message
        view.findViewById<View>(R.id.qsn_btn_confirm).setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
        view.findViewById<View>(R.id.qsn_btn_close).setOnClickListener { dismiss() }
        return view
    }
}
