/*
 * Gives Kotlin reflection a readable and writable handle to the decorView of a captured
 * MapPermissionDescUtil; the accessors delegate to that receiver, and owner, name and signature
 * identify the property.
 */
package com.didi.sdk.keyreport.permission

import android.view.ViewGroup
import com.didi.map.lib.permission.MapPermissionDescUtil
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to [MapPermissionDescUtil.decorView].
 */
internal class PermissionDescUtilShowPermissionDescClosure2x1(receiver: MapPermissionDescUtil) : MutablePropertyReference0(receiver) {

  /**
   * Casting to non-null ViewGroup means that passing null or another type throws instead of
   * assigning.
   */
  override fun set(value: Any?) {
    (receiver as MapPermissionDescUtil).decorView = value as ViewGroup
  }

  override fun get(): Any? {
    return (receiver as MapPermissionDescUtil).decorView
  }

  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinClass(MapPermissionDescUtil::class.java)
  }

  override val name: String
    get() = "decorView"

  /**
   * Descriptor of decorView's getter.
   */
  override fun getSignature(): String {
    return "getDecorView()Landroid/view/ViewGroup;"
  }

}
