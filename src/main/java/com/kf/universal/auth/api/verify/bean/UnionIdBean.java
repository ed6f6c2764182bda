/*
 * Adds nothing to BaseResponse: errno, errmsg and data carry the whole answer.
 */
package com.kf.universal.auth.api.verify.bean;

import com.kf.universal.base.http.model.BaseResponse;

public class UnionIdBean extends BaseResponse {
}
