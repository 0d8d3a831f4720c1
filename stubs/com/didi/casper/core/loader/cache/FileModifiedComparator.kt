// Stand-in for the outside dynamic-card SDK (com.didi.casper.core.loader.cache.FileModifiedComparator): orders
// files oldest first, by last-modified time.
package com.didi.casper.core.loader.cache

import java.io.File

class FileModifiedComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = a.lastModified().compareTo(b.lastModified())
}
