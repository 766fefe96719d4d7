package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Stand-in for the OCR SDK's callback type: the SDK (and its cloud service) is not served here.
 */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
