package com.didi.sdk.keyreport.permission

import android.view.ViewGroup
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to [PermissionDescUtil.decorView].
 */
internal class PermissionDescUtilHidePermissionDescClosure(receiver: PermissionDescUtil) : MutablePropertyReference0(receiver) {

  override fun set(value: Any?) {
    (receiver as PermissionDescUtil).decorView = value as ViewGroup
  }

  override fun get(): Any {
    return (receiver as PermissionDescUtil).decorView
  }

  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinClass(PermissionDescUtil::class.java)
  }

  override val name: String
    get() = "decorView"

  override fun getSignature(): String {
    return "getDecorView()Landroid/view/ViewGroup;"
  }

}
