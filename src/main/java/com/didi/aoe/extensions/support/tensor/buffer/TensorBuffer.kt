package com.didi.aoe.extensions.support.tensor.buffer

/** The data of a tensor. */
class TensorBuffer
