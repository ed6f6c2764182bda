// Stand-in for the navigation SDK's UI layer: assistant options, a type only here.
package com.didi.nav.sdk.common.assistant;

public class AssistantOptions {
}
