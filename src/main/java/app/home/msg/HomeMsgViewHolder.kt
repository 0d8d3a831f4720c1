package app.home.msg

import holder.JumpHolder

/** The home message holders' base under the name the message cards use. */
typealias HomeMsgViewHolder = JumpHolder
