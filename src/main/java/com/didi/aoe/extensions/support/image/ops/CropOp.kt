/*
 * Declares the CropOp class, which has no members or behavior.
 */
package com.didi.aoe.extensions.support.image.ops

class CropOp {

}
