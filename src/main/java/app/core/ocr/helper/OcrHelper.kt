package app.core.ocr.helper

/**
 * Hands the OCR outcome to its caller: OcrResultListener turns the SDK's callbacks into these.
 */
class OcrHelper {

    interface Callback {
        fun onSuccess(result: String)

        fun onError(error: String)
    }
}
