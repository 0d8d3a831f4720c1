package ui.cityselect

/** One entry of a selection list; data is what its row shows. */
class Item(@JvmField var data: Any?)
