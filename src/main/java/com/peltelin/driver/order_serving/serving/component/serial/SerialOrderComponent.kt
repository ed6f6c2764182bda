package com.peltelin.driver.order_serving.serving.component.serial

/** The serial-order offer shown on the serving page during a trip. */
class SerialOrderComponent {

    /** Shows and hides the component's place on the page. */
    interface VisibleController {
        fun show()
        fun hide()
    }
}
