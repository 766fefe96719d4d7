package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for the OCR SDK's error: it only holds the message the SDK reports.
 */
public class OCRError {
    private final String message;

    public OCRError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
