package com.peltelin.driver.home.banner.internal

private const val TAG_FRAGMENT = "PopupFragment"
