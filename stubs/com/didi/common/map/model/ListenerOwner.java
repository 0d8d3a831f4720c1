// Stand-in for the map SDK's type for the owner of a listener (com.didi.common.map.model.ListenerOwner); callers use it as a type only.
package com.didi.common.map.model;

public class ListenerOwner {
}
