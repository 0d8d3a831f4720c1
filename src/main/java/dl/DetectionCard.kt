/*
 * Plain mutable data: items may be null, and any Item may lack its texts or its Action; type
 * defaults to 0.
 */
package dl

/** The state-detection card of the home page: rows, each with an optional action button. */
class DetectionCard {
    var items: List<Item>? = null

    class Item {
        var type: Int = 0
        var title: String? = null
        var subtitle: String? = null
        var action: Action? = null
    }

    class Action {
        var text: String? = null
        var url: String? = null
    }
}
