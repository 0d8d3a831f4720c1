/*
 * Null-tolerant TextView helpers that apply text only when it is non-blank and otherwise hide,
 * keep, blank out or replace it; each Boolean result is false for a null view or blank text.
 */
@file:JvmName("TextsKt")

package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/**
 * 设置文字，如果没有，则隐藏
 */
fun TextView?.setTextOrHide(
    str: CharSequence?,
    predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null
): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) {
        this.visibility = View.GONE
        return false
    }
    // A predicate returning true means it handled the text itself, so the assignment is skipped
    // but the view is still shown.
    if (predicate == null || predicate(this, str).not()) {
        this.text = str
    }
    this.visibility = View.VISIBLE
    return true
}

/**
 * 如果不为空，则设置
 */
fun TextView?.setTextIfNotEmpty(str: CharSequence?): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) {
        return false
    }
    this.text = str
    return true
}

/**
 * 如果没有，则隐藏
 */
fun TextView?.setTextOrInvisible(str: CharSequence?) {
    if (this == null) return
    if (str.isNullOrBlank()) {
        // INVISIBLE keeps the view's layout space, unlike GONE in setTextOrHide, and leaves the
        // old text in place.
        this.visibility = View.INVISIBLE
    } else {
        this.text = str
        this.visibility = View.VISIBLE
    }
}

/**
 * 如果没有文字，则显示某些文字
 */
fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) return
    // Whitespace-only input also counts as missing and shows def.
    this.text = if (str.isNullOrBlank()) def else str
}
