package app.hybrid2

/** The parameters of a file-chooser request: the same as [FileChooser]. */
typealias FileChooserParams = FileChooser
