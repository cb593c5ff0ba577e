/*
 * Two static helpers: one inflates a layout resource using the parent view's context, and one
 * reads a boolean from a record reader and throws when it is absent.
 */
package com.google.android.material.datepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import data.Record

object c_2 {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        return LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
    }

    // The caller passes the expression text used in the error message.
    @JvmStatic
    fun requireBoolean(reader: Record.Reader, index: Int, expression: String): Boolean {
        // A null from getBoolean becomes a NullPointerException naming the expression, so callers
        // always get a plain Boolean.
        return reader.getBoolean(index) ?: throw NullPointerException("$expression must not be null")
    }
}
