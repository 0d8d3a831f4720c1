// Stand-in for the map SDK's type for the owner of a custom view (com.didi.common.map.model.CustomViewOwner); callers use it as a type only.
package com.didi.common.map.model;

public class CustomViewOwner {
}
