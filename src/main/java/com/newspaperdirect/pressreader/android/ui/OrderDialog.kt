/*
 * Dialog that shows the order layout inside a FrameLayout, reachable through binding. A q0_2 built
 * from the dialog and binding is the logo's measure listener, so it runs on every logo measure.
 * adjustLayout and centerVertically default to true.
 */
package com.newspaperdirect.pressreader.android.ui

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout

import com.google.android.material.datepicker.c_2
import com.google.firebase.messaging.q0_2
import com.newspaperdirect.theday.android.R

import layouts.OrderBinding

class OrderDialog(context: Context) : Dialog(context) {
    var adjustLayout = true
    var centerVertically = true
    val binding: OrderBinding

    init {
        val root = FrameLayout(context)
        binding = OrderBinding(c_2.inflate(root, R.layout.order, root, true))
        binding.logo.measureListener = q0_2(this, binding)
        setContentView(root)
    }
}
