/*
 * Picks the source text for a market popup from an AB toggle, returning either the server-supplied
 * text or a configured template with the app name filled in.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.AbManager
import com.didi.sdk.business.api.AppInfoService

object MarketPopupUtil {

   private const val KFDRIVER_POP_SOURCE_CONFIG = "hhdriver_pop_source_config"

   fun getSourceTxt(serverSource:String?): String {
      var resultTxt = ""
      val toggle = AbManager.getInstance().getToggle(KFDRIVER_POP_SOURCE_CONFIG)
      var isUseService  = false
      // If the toggle is not allowed, the result is the empty string whatever serverSource holds.
      if (toggle.allow()){
         val itemExp = toggle.experiment
         val temUserService = itemExp.getParam("use_service",0)
         if (temUserService == 1){
             isUseService  = true
         }
         // A use_service value of 1 lets a non-empty serverSource win; null or empty server text
         // falls through to the template.
         if (isUseService){
            if (!serverSource.isNullOrEmpty()){
              return serverSource
            }
         }

         val temSourceTxt = toggle.experiment.getParam("zx_act_main_part","")
         if (!temSourceTxt.isNullOrEmpty()){
            val appService = AppInfoService.getInstance()
            val appName = appService.getAppName()
            // Every "{AppName}" placeholder in the template is swapped for the app name.
            resultTxt  = temSourceTxt.replace("{AppName}",appName)
         }

      }

      return resultTxt

   }

}
