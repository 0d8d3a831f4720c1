package com.didi.sdk.business.core.home.util

/** null、空串、"null"、"[]" 都视为空 */
fun String?.isEmptyOrPlaceholder(): Boolean = isNullOrEmpty() || this == "null" || this == "[]"
