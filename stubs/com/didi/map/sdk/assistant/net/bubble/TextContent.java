// Stand-in for the map voice assistant's type for a bubble's text content (com.didi.map.sdk.assistant.net.bubble.TextContent); callers use it as a type only.
package com.didi.map.sdk.assistant.net.bubble;

public class TextContent {
}
