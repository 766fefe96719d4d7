package app.core.ocr.helper

import android.util.Log
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.GeneralResult

/**
 * Adapts the OCR SDK callbacks to OcrHelper.Callback. Success passes on the raw JSON, and errors
 * pass on the SDK message.
 */
class OcrResultListener(private val callback: OcrHelper.Callback) : OnResultListener<GeneralResult> {

    override fun onResult(result: GeneralResult) {
        // The recognized words are joined here, but only the raw JSON result is handed on
        val sb = StringBuilder()
        val wordList = result.wordList
        for (word in wordList) {
            val simpleWord = word.words
            sb.append(simpleWord).append("\n")
        }
        callback.onSuccess(result.jsonRes)
    }

    override fun onError(error: OCRError) {
        Log.e("cj", error.message.toString())
        callback.onError(error.getMessage())
    }
}
