package com.kf.universal.base.service.provider;

import com.kf.universal.base.web.WebModel;

/**
 * Single-method contract that receives a WebModel through bind.
 */
public interface WebBinder {

    void bind(WebModel model);
}
