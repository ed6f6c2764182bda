package com.didi.sdk.tools.widgets.tag

/** A tag chip: its text and colours ("#RRGGBB"), and an icon. */
interface ITag {
    fun optText(): String?

    fun optTextColor(): String?

    fun optIconUrl(): String?

    fun optBackgroundColors(): Array<String>?
}
