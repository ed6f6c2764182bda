// Stand-in for the maker's Hummer component library (hummerx): each is the native class of one JS class of HummerModules' bridge script, with no native side.
@file:Suppress("ClassName")

package com.didi.hummerx.comp

import com.didi.hummer.render.component.view.Invoker

open class Component internal constructor(private val name: String) : Invoker {
    override fun getName() = name
}

class hundredfiftyacezmtza : Component("ImagePicker")
class hundredfiftyfqysidnkp : Component("Phone")
class lorrorix : Component("Cache")
class hundredfiftybfsclecec : Component("UniPay")
class hundredfiftyusmxl : Component("KopHttpClient")
class hundredfiftyfcqjkk : Component("WheelView")
class hundredfiftybvgjnpy : Component("Logger")
class hundredfiftyggwqjdh : Component("PhotoViewer")
class hundredfiftytpjifofp_2 : Component("Banner")
class hundredfiftygwgarkbjv_2 : Component("BottomSheetDialog")
class hundredfiftywlpgb : Component("Omega")
class hundredfiftyiqgnle_2 : Component("Apollo")
class hundredfiftyguttknlwj : Component("Cleaner")
class hundredfiftyilrhbagfm : Component("HttpClient")
